/*
 * Bitmap helpers: loading a resource without density scaling, encoding to PNG bytes, resizing with
 * filtering, and a size text for logs. Each method works alone.
 */
package br.com.talverel.packBmp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BmpUtils
{
    /** Bitmap do recurso sem escala de densidade: cada pixel do arquivo vira um pixel. */
    public static Bitmap LoadBitmap1Px_FromRes(Resources res, int iResId)
    {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = false;
        return BitmapFactory.decodeResource(res, iResId, opt);
    }

    public static byte[] BitmapToByteArray_PNG(Bitmap bmp, int iQualidade)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores iQualidade for this format.
        bmp.compress(Bitmap.CompressFormat.PNG, iQualidade, out);
        return out.toByteArray();
    }

    public static Bitmap getResizedBitmap(Bitmap bmp, int iLargura, int iAltura)
    {
        // true turns on filtering. The aspect ratio is not kept, so the caller must pass matching
        // sizes.
        return Bitmap.createScaledBitmap(bmp, iLargura, iAltura, true);
    }

    public static String ToStringTotem(String strAntes, Bitmap bmp, String strDepois)
    {
        // Example: ToStringTotem("bmp", a 640 by 480 bitmap, "ok") gives "bmp=640x480 ok".
        String strBmp = (bmp == null) ? "null" : bmp.getWidth() + "x" + bmp.getHeight();
        return strAntes + "=" + strBmp + " " + strDepois;
    }
}
