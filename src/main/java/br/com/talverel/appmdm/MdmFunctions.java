/*
 * Reports whether a package is installed by asking PackageManager for its ApplicationInfo and
 * treating NameNotFoundException as "not installed".
 */
package br.com.talverel.appmdm;

import android.content.Context;
import android.content.pm.PackageManager;

public class MdmFunctions {

    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed;
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }


}
