/*
 * Shows a dialog for one road-book reference, built from the cursor's current row when showPopUp
 * runs. The title depends on the requested opening mode, the message is the reference name and the
 * view is the given image. OK hands the listener the id, name and note read from the row. CONTINUA
 * and CANCELA are added only when a sequence is running. Any close, whether from a button or from
 * ForcaHide_SemSom, also ends in onDismiss.
 */
package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import br.com.talverel.CronoDb.LibOrgDBManager;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.CronoDb.TRegEditaTulipaResult;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;

/**
 * Organizador: editor da tulipa e dos dados de uma referencia do road book, aberto na parte
 * pedida. OK devolve a referencia com o nome e a observacao que ela tem; numa sequencia de tela
 * (bExisteFila) aparecem CONTINUA e CANCELA.
 */
public class PopupEditaTulipa
{
	private final Activity mActivity;
	private AlertDialog dlg;

	public PopupEditaTulipa( Activity activity, LibOrgDBManager dbManagerLibOrg, RBEDBManager dbManagerRBE,
							 DisplayMetrics displayMetrics, TelaUIRam telaUIRam )
	{
		mActivity = activity;
	}

	public void showPopUp( DisplayMetrics displayMetrics, TRegBordaCfg regBorda, Bitmap bmpVaziaBox, boolean bForceNovo,
						   final Cursor cursor, boolean bExisteFila, EnumComoAbreEditorTulipa opComoAbre,
						   final OnPopupEditaTulipaListener listener )
	{
		final TRegEditaTulipaResult RegResultado = new TRegEditaTulipaResult();
		// The cursor must already sit on the wanted row; the values are copied now, so later
		// cursor moves do not change the result.
		RegResultado.lIDBanco   = cursor.getLong(cursor.getColumnIndex("_id"));
		RegResultado.strNomeRef = cursor.getString(cursor.getColumnIndex("RBE_NOME_REF"));
		RegResultado.strObs     = cursor.getString(cursor.getColumnIndex("RBE_OBSERVACAO"));

		ImageView imgTulipa = new ImageView(mActivity);
		imgTulipa.setImageBitmap(bmpVaziaBox);

		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
				.setTitle(( opComoAbre == EnumComoAbreEditorTulipa.CTE_EDITOR_TULIPA_ABRE_DADOS ? "Dados" : "Tulipa" ) + " da referência")
				.setMessage(RegResultado.strNomeRef == null ? "" : RegResultado.strNomeRef)
				.setView(imgTulipa)
				.setPositiveButton("OK", (d, i) -> listener.onOkEditaTulipa(RegResultado, false));
		if ( bExisteFila )
			builder.setNeutralButton("CONTINUA", (d, i) -> listener.onFinalizouComContinua())
				   .setNegativeButton("CANCELA", (d, i) -> listener.onFinalizouComCancela());
		dlg = builder.create();
		// Runs after each button's callback as well, so listeners see onDismiss last.
		dlg.setOnDismissListener(d -> listener.onDismiss());
		dlg.show();
	}

	public boolean isShowing() { return dlg != null && dlg.isShowing(); }

	/**
	 * Goes through the same dismiss listener, so onDismiss is still called.
	 */
	public void ForcaHide_SemSom() { dlg.dismiss(); }
}
