package br.com.talverel.PopupConfig;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.navtotemr2.R;

/**
 * Celula com titulo e CheckBox; o toque em qualquer ponto da linha inverte o CheckBox e avisa o
 * listener. O resumo mostra strMarcado ou strDesmarcado conforme o estado (some se vazio).
 */
public class View_Celula_CheckBox extends View_Celula_Titulo_Summary
{
	private final CheckBox mCheck;
	private final String strMarcado;
	private final String strDesmarcado;

	public View_Celula_CheckBox( Context context, ConfigUtilNovo cnfUtil, EnumConfigNivel ConfigNivelAtual,
								 EnumTipoProximoItem proximoItemCaminhoDaVida, String strTitulo, String strMarcado,
								 String strDesmarcado, boolean bMarcado, final OnCelulaCheckListener listener )
	{
		super( context, cnfUtil, ConfigNivelAtual, proximoItemCaminhoDaVida, strTitulo, "", null );
		this.strMarcado = strMarcado;
		this.strDesmarcado = strDesmarcado;

		mCheck = new CheckBox( context );
		mCheck.setChecked( bMarcado );
		// O toque e da linha inteira (que ja toca o som), nao do CheckBox
		mCheck.setClickable( false );
		mCheck.setFocusable( false );
		( (ViewGroup) findViewById( R.id.idCfg_SohClick_linear_parte_texto ).getParent() ).addView( mCheck );
		MostraSummary();

		setListener( i -> {
			mCheck.toggle();
			MostraSummary();
			listener.onClickCheck( mCheck.isChecked() );
		} );
	}

	private void MostraSummary()
	{
		String str = mCheck.isChecked() ? strMarcado : strDesmarcado;
		getSummaryText().setText( str );
		getSummaryText().setVisibility( ( str == null || str.isEmpty() ) ? View.GONE : View.VISIBLE );
	}
}
