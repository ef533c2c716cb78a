/*
 * Reads the installed package's version and the device's build fields for display. Both version
 * getters go through getPackageInfo, which turns any lookup failure into null, so callers get 0 or
 * "" instead of an exception.
 */
package br.com.talverel.packAndroidScreen;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public class DeviceUtils
{
    /** versionCode do APK instalado; 0 se o pacote nao for encontrado. */
    public static int getAPKVersionCode(Context context)
    {
        PackageInfo pi = getPackageInfo(context);
        // getLongVersionCode returns a long, and the cast keeps only its low 32 bits.
        return (pi == null) ? 0 : (int) pi.getLongVersionCode();
    }

    public static String getAPKVersionName(Context context)
    {
        PackageInfo pi = getPackageInfo(context);
        return (pi == null || pi.versionName == null) ? "" : pi.versionName;
    }

    /** Fabricante e modelo, sem repetir o fabricante quando o modelo ja comeca por ele. */
    public static String getDeviceName()
    {
        String strFab = Build.MANUFACTURER;
        String strModelo = Build.MODEL;
        // The prefix test ignores case. Manufacturer "Samsung" with model "SAMSUNG SM-X" gives
        // only the model, while "Google" with "Pixel 7" gives "Google Pixel 7".
        if (strModelo.toLowerCase().startsWith(strFab.toLowerCase()))
            return strModelo;
        return strFab + " " + strModelo;
    }

    public static String getAndroidVersion()
    {
        return Build.VERSION.RELEASE;
    }

    private static PackageInfo getPackageInfo(Context context)
    {
        try
        {
            // Flags 0 asks for the basic package data only, which includes the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
