/*
 * Each call reads the photo blob from the current row of the given cursor and shows it in a new OK
 * dialog, or shows a text message when the column is null. Closing the dialog calls
 * listener.onDismiss.
 */
package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.VwTotLib.TRegBordaCfg;

/**
 * Organizador: mostra a foto gravada na referencia do road book.
 */
public class PopupFotoViewer
{
	private final Activity mActivity;

	public PopupFotoViewer( Activity activity, RBEDBManager dbManagerRBE, DisplayMetrics displayMetrics )
	{
		mActivity = activity;
	}

	public void showPopUp( DisplayMetrics displayMetrics, TRegBordaCfg regBorda, Cursor cursor, final OnFotoViewerListener listener )
	{
		// The cursor must already be positioned on a row of the road book reference.
		byte[] vetFoto = cursor.getBlob(cursor.getColumnIndex("RBE_FOTO"));
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setTitle("Foto").setPositiveButton("OK", null);
		if ( vetFoto == null )
			builder.setMessage("Referência sem foto");
		else
		{
			ImageView imgFoto = new ImageView(mActivity);
			// If the bytes do not decode, decodeByteArray returns null and the image stays empty.
			imgFoto.setImageBitmap(BitmapFactory.decodeByteArray(vetFoto, 0, vetFoto.length));
			builder.setView(imgFoto);
		}
		AlertDialog dlg = builder.create();
		// OK, back and touching outside all end here; the listener must not be null.
		dlg.setOnDismissListener(d -> listener.onDismiss());
		dlg.show();
	}
}
