/*
 * Builds the sound and voice alert page in the constructor. The page is a column of choice, check
 * and percentage cells added to the page container. Each cell has a lambda that writes the picked
 * value straight into the shared PreferencesBean. Choice cells get the current enum ordinal as the
 * selected index, and the chosen index i is mapped back with values()[i]. The bipe limits work
 * differently: one summary cell opens a chain of four numeric editors through DialogLimiteBipe,
 * and RefreshSummaryLimitesBipe rewrites that cell's text after each edit. The page appears only
 * when show is called.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.config.TRegLimitesAdianAtras;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.cteIniFile.*;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.packFormatacoes.FormatacoesUtils;

/**
 * Pagina dos alertas sonoros e de voz: avisos de trecho, de Km, de adiantado/atrasado (com os
 * limites do bipe), do Km regressivo, do bloqueio de tela e os alarmes de energia. As listas
 * seguem a ordem de cada enum; cada celula grava direto no bean.
 */
public class Popup_Config_AlertaSonoro
{
	/**
	 * Shared by both compact-message choices, so its three labels must follow the EnumAvisoCompact
	 * order; the chosen index goes straight into EnumAvisoCompact.values().
	 */
	private static final CharSequence[] CTE_ITENS_COMPACT = { "Mensagem curta", "Curta com zeramento", "Mensagem completa" };
	/**
	 * Editor titles indexed by EnumTipoLimiteAdianAtras ordinal, from opIniAdian at 0 to
	 * opFimAtras at 3, so this order must match the enum.
	 */
	private static final String[] CTE_TITULOS_LIMITE = { "Bipe Ini Adiantado (seg)", "Bipe Fim Adiantado (seg)",
			"Bipe Ini Atrasado (seg)", "Bipe Fim Atrasado (seg)" };

	private final Context mContext;
	private final ConfigUtilNovo Config;
	private final PopupWindow popupWindow;
	/**
	 * Editor handed to every Popup_Config_Editor_Utils that DialogLimiteBipe opens.
	 */
	private final DlgEdtCustom etdCustomConfig;
	private final PreferencesBean cfg;
	/**
	 * Summary text of the limits cell, kept so RefreshSummaryLimitesBipe can rewrite it after each
	 * edit.
	 */
	private final TextView mTextSummaryLimitesBipe;

	public Popup_Config_AlertaSonoro( Context mContext, String mTitulo, Bitmap bmp, DlgEdtCustom etdCustom,
									  final PreferencesBean cfg, OnPopupConfigGenericoListener listener )
	{
		this.mContext = mContext;
		this.etdCustomConfig = etdCustom;
		this.cfg = cfg;
		Config = new ConfigUtilNovo( mContext );
		popupWindow = Config.CriaPagina( mTitulo, bmp, listener );
		LinearLayout c = Config.getContainer( popupWindow );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "TRECHOS" ) );
		// Each label array must have as many entries as its enum has constants, because an index
		// past the enum's end throws in values()[i]. Here picking the third row, "10 seg antes",
		// stores EnumAvisoAntecipado.values()[2].
		Config.AddEscolha( c, "Aviso antecipado de trecho", cfg.getOpAvisoAntecipado().ordinal(),
				new CharSequence[]{ "Não avisar", "5 seg antes", "10 seg antes", "15 seg antes", "20 seg antes" },
				i -> cfg.setOpAvisoAntecipado( EnumAvisoAntecipado.values()[ i ] ) );
		Config.AddEscolha( c, "Mensagem do aviso antecipado", cfg.getOpAvisoCompactAntecipado().ordinal(), CTE_ITENS_COMPACT,
				i -> cfg.setOpAvisoCompactAntecipado( EnumAvisoCompact.values()[ i ] ) );
		Config.AddEscolha( c, "Aviso no PMM", cfg.getOpAvisoPMM().ordinal(), new CharSequence[]{ "Voz", "Beep" },
				i -> cfg.setOpAvisoPMM( EnumAvisoPMM.values()[ i ] ) );
		Config.AddEscolha( c, "Mensagem do aviso no PMM", cfg.getOpAvisoCompactNoPMM().ordinal(), CTE_ITENS_COMPACT,
				i -> cfg.setOpAvisoCompactNoPMM( EnumAvisoCompact.values()[ i ] ) );
		Config.AddEscolha( c, "Regressivo da largada", cfg.getOpRegressivoLargada().ordinal(), new CharSequence[]{ "Não avisa", "Voz" },
				i -> cfg.setOpRegressivoLargada( EnumRegressivoLargada.values()[ i ] ) );
		Config.AddEscolha( c, "Fim de trecho (prova comparada)", cfg.getOpRegFimTrcTipoAvisoComparado().ordinal(),
				new CharSequence[]{ "Não avisar", "Beep duplo", "Beep e voz", "Voz" },
				i -> cfg.setOpRegFimTrcTipoAvisoComparado( EnumRegFimTrcTipoAviso.values()[ i ] ) );
		Config.AddEscolha( c, "Contagem do fim de trecho", cfg.getOpRegFimTrcContagem().ordinal(),
				new CharSequence[]{ "15, 10, 5, 4, 3, 2, 1", "10, 3, 2, 1", "5, 4, 3, 2, 1", "3, 2, 1" },
				i -> cfg.setOpRegFimTrcContagem( EnumFimTrcContagem.values()[ i ] ) );
		Config.AddEscolha( c, "Contagem em quais trechos", cfg.getOpContaRegQualTrc().ordinal(),
				new CharSequence[]{ "Todos", "Somente de velocidade", "Somente NT / DL" },
				i -> cfg.setOpContaRegQualTrc( EnumContaRegQualTrc.values()[ i ] ) );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "HODÔMETRO" ) );
		Config.AddEscolha( c, "Aviso de Km", cfg.getOpTipoAvisoKm().ordinal(), new CharSequence[]{ "Não avisar", "Bipe", "Voz", "Bipe e voz" },
				i -> cfg.setOpTipoAvisoKm( EnumTipoAvisoKm.values()[ i ] ) );
		Config.AddEscolha( c, "Aviso a cada", cfg.getOpPassoKm().ordinal(), new CharSequence[]{ "10 metros", "20 metros", "50 metros", "100 metros" },
				i -> cfg.setOpPassoKm( EnumPassoKm.values()[ i ] ) );
		// The setter method reference receives the new checkbox state, so the bean changes on
		// every toggle.
		Config.AddCheck( c, "Falar os metros", "A voz fala os metros", "A voz fala só o Km", cfg.isbFalarMetros(), cfg::setbFalarMetros );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "ADIANTADO / ATRASADO" ) );
		Config.AddEscolha( c, "Alerta adiantado / atrasado", cfg.getOpTipoAlertaAdianAtras().ordinal(), new CharSequence[]{ "Não avisar", "Bipe" },
				i -> cfg.setOpTipoAlertaAdianAtras( EnumTipoAlertaAdianAtras.values()[ i ] ) );
		// A tap always restarts the chain at opIniAdian, so all four limits are edited in order;
		// the cell's value i is ignored.
		View_Celula_Titulo_Summary celulaLimites = new View_Celula_Titulo_Summary( mContext, Config,
				EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Nivel_0, "Limites do bipe", "",
				i -> DialogLimiteBipe( EnumTipoLimiteAdianAtras.opIniAdian ) );
		// Must be taken before RefreshSummaryLimitesBipe runs on the next line, since that method
		// writes to this field.
		mTextSummaryLimitesBipe = celulaLimites.getSummaryText();
		RefreshSummaryLimitesBipe();
		c.addView( celulaLimites );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "KM REGRESSIVO" ) );
		Config.AddEscolha( c, "Voz do Km regressivo", cfg.getOpVozKmRegrTipo().ordinal(), new CharSequence[]{ "Por distância", "Por tempo" },
				i -> cfg.setOpVozKmRegrTipo( EnumVozKmRegrTipo.values()[ i ] ) );
		Config.AddEscolha( c, "Em quais referências", cfg.getOpVozKmRegrQuaisRefs().ordinal(), new CharSequence[]{ "Todas", "Somente as marcadas" },
				i -> cfg.setOpVozKmRegrQuaisRefs( EnumVozKmRegrQuaisRefs.values()[ i ] ) );
		Config.AddEscolha( c, "Som ao pular referência", cfg.getOpSomPulaRef().ordinal(), new CharSequence[]{ "Nenhum", "Beep" },
				i -> cfg.setOpSomPulaRef( EnumSomPulaRef.values()[ i ] ) );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "BLOQUEIO DE TELA" ) );
		Config.AddCheck( c, "Som do bloqueio de tela", "Toca som ao bloquear", "Sem som", cfg.isbTemSomBloqueioTelaAtivado(),
				cfg::setbTemSomBloqueioTelaAtivado );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "ALARMES DE ENERGIA" ) );
		Config.AddCheck( c, "Bateria do Android", "Alarme ligado", "Sem alarme", cfg.isbTemAlarmeBateriaDroid(), cfg::setbTemAlarmeBateriaDroid );
		Config.AddCheck( c, "Energia do Blue Box", "Alarme ligado", "Sem alarme", cfg.isbTemAlarmeEnergiaBlueBox(), cfg::setbTemAlarmeEnergiaBlueBox );
		Config.AddPercentual( c, "Bateria: nível médio", cfg.getiBatNivelPercMedio(), cfg::setiBatNivelPercMedio );
		Config.AddPercentual( c, "Bateria: nível mínimo", cfg.getiBatNivelPercMinimo(), cfg::setiBatNivelPercMinimo );
	}

	/**
	 * Reads the record from the bean on each call, so it shows whatever the editor callbacks last
	 * stored; each of the four tenths values is formatted by IntVelToStr1Casa.
	 */
	private void RefreshSummaryLimitesBipe()
	{
		TRegLimitesAdianAtras reg = cfg.getRegLimitesBipe();
		mTextSummaryLimitesBipe.setText( "Adiantado de " + FormatacoesUtils.IntVelToStr1Casa( reg.iIniAdianDecimo ) + " a "
				+ FormatacoesUtils.IntVelToStr1Casa( reg.iFimAdianDecimo ) + " seg\nAtrasado de "
				+ FormatacoesUtils.IntVelToStr1Casa( reg.iIniAtrasDecimo ) + " a " + FormatacoesUtils.IntVelToStr1Casa( reg.iFimAtrasDecimo ) + " seg" );
	}

	/** Edita os quatro limites em sequencia (Ini/Fim Adiantado, Ini/Fim Atrasado), em decimos. */
	private void DialogLimiteBipe( final EnumTipoLimiteAdianAtras opTipo )
	{
		// The callback writes into this record in place; iValores is only a snapshot used to pick
		// the starting value by ordinal.
		final TRegLimitesAdianAtras reg = cfg.getRegLimitesBipe();
		int[] iValores = { reg.iIniAdianDecimo, reg.iFimAdianDecimo, reg.iIniAtrasDecimo, reg.iFimAtrasDecimo };
		// Example: for opFimAdian, ordinal 1, the editor opens titled "Bipe Fim Adiantado (seg)"
		// with reg.iFimAdianDecimo as its value; "99.9" is passed to the editor as given.
		new Popup_Config_Editor_Utils( mContext, mContext.getResources().getDisplayMetrics(), etdCustomConfig,
				CTE_TITULOS_LIMITE[ opTipo.ordinal() ], iValores[ opTipo.ordinal() ], "99.9", i -> {
			// Stores the returned value i in the field of the limit being edited.
			switch ( opTipo )
			{
				case opIniAdian: reg.iIniAdianDecimo = i; break;
				case opFimAdian: reg.iFimAdianDecimo = i; break;
				case opIniAtras: reg.iIniAtrasDecimo = i; break;
				case opFimAtras: reg.iFimAtrasDecimo = i; break;
			}
			RefreshSummaryLimitesBipe();
			// After storing, opens the limit at ordinal + 1. opFimAtras is the last constant, so
			// the chain stops there and values()[4] is never reached.
			if ( opTipo != EnumTipoLimiteAdianAtras.opFimAtras )
				DialogLimiteBipe( EnumTipoLimiteAdianAtras.values()[ opTipo.ordinal() + 1 ] );
		} );
	}

	public void show() { Config.ShowPagina( popupWindow ); }
}
