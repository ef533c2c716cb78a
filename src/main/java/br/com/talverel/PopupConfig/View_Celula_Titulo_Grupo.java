/*
 * Builds a group heading for a configuration page: a LinearLayout holding one TextView with the
 * title, styled by ConfigUtilNovo.FormatTituloGrupo.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Cabecalho de um grupo de celulas numa pagina de configuracao. */
public class View_Celula_Titulo_Grupo extends LinearLayout
{
	public View_Celula_Titulo_Grupo( Context context, ConfigUtilNovo cnfUtil, String strTitulo )
	{
		super( context );
		TextView txt = new TextView( context );
		txt.setText( strTitulo );
		cnfUtil.FormatTituloGrupo( txt );
		// MATCH_PARENT width lets the title fill the whole row.
		addView( txt, new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT ) );
	}
}
