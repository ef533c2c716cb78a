/*
 * Builds the button, touch and menu page in the constructor, where every function choice shares
 * one label list built from EnumMenuConfiguravelItem. Function cells go through Funcao, which
 * preselects the current constant's ordinal. Each lambda turns the returned index into
 * CTE_FUNCOES[i] and writes it to the bean or to a TRegConfigMenu. AddMenu repeats one block for
 * each of the four menu records taken from the bean: size, item count, auto-close and ten option
 * cells. show displays the page.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import br.com.talverel.appTotemBase.config.EnumMenuExitAuto;
import br.com.talverel.appTotemBase.config.EnumMenuQtdeItens;
import br.com.talverel.appTotemBase.config.EnumMenuTamanho;
import br.com.talverel.appTotemBase.config.TRegConfigMenu;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.cteIniFile.EnumMenuConfiguravelItem;
import br.com.talverel.cteIniFile.EnumSoftMenuPosicao;

/**
 * Pagina da botoeira, dos menus e dos atalhos: a funcao de cada botao da botoeira (toque seco e
 * segurar), dos toques na tela, os botoes da tela e os quatro menus configuraveis (tamanho,
 * quantidade de opcoes, fechamento automatico e a funcao de cada opcao).
 */
public class Popup_Config_Botoeira_Menu
{
	/**
	 * Cached once because values() returns a new array on every call; its order fixes both the
	 * label positions and the mapping from index to constant.
	 */
	private static final EnumMenuConfiguravelItem[] CTE_FUNCOES = EnumMenuConfiguravelItem.values();

	private final Context mContext;
	private final ConfigUtilNovo Config;
	private final PopupWindow popupWindow;
	/**
	 * Same length as CTE_FUNCOES and shared by every Funcao cell on the page.
	 */
	private final CharSequence[] itensFuncao = new CharSequence[ CTE_FUNCOES.length ];

	public Popup_Config_Botoeira_Menu( Context mContext, String mTitulo, Bitmap bmp, final PreferencesBean cfg,
									   OnPopupConfigGenericoListener listener )
	{
		this.mContext = mContext;
		Config = new ConfigUtilNovo( mContext );
		popupWindow = Config.CriaPagina( mTitulo, bmp, listener );
		LinearLayout c = Config.getContainer( popupWindow );
		// Filled by ordinal, so label position i describes CTE_FUNCOES[i]. For example, the
		// constant with ordinal 3 gets its description at index 3, and choosing that row writes
		// CTE_FUNCOES[3] back.
		for ( EnumMenuConfiguravelItem op : CTE_FUNCOES )
			itensFuncao[ op.ordinal() ] = op.getOpFuncaoID().getStrItemDescricao();

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "BOTOEIRA - TOQUE SECO" ) );
		// Toque seco and segurar are separate bean fields, so the same button can carry a
		// different function for each kind of press.
		Funcao( c, "Botão AUX", cfg.getOpBotAuxToqueSeco(), i -> cfg.setOpBotAuxToqueSeco( CTE_FUNCOES[ i ] ) );
		Funcao( c, "Botão AUX 2", cfg.getOpBotAuxDoisToqueSeco(), i -> cfg.setOpBotAuxDoisToqueSeco( CTE_FUNCOES[ i ] ) );
		Funcao( c, "Botão +", cfg.getOpBotMaisToqueSeco(), i -> cfg.setOpBotMaisToqueSeco( CTE_FUNCOES[ i ] ) );
		Funcao( c, "Botão -", cfg.getOpBotMenosToqueSeco(), i -> cfg.setOpBotMenosToqueSeco( CTE_FUNCOES[ i ] ) );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "BOTOEIRA - SEGURAR" ) );
		Funcao( c, "Botão AUX", cfg.getOpBotAuxKeyHold(), i -> cfg.setOpBotAuxKeyHold( CTE_FUNCOES[ i ] ) );
		Funcao( c, "Botão AUX 2", cfg.getOpBotAuxDoisKeyHold(), i -> cfg.setOpBotAuxDoisKeyHold( CTE_FUNCOES[ i ] ) );
		Funcao( c, "Botão +", cfg.getOpBotMaisKeyHold(), i -> cfg.setOpBotMaisKeyHold( CTE_FUNCOES[ i ] ) );
		Funcao( c, "Botão -", cfg.getOpBotMenosKeyHold(), i -> cfg.setOpBotMenosKeyHold( CTE_FUNCOES[ i ] ) );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "TOQUES NA TELA" ) );
		Funcao( c, "Botão de menu", cfg.getOpClickBotaoMenuFuncao(), i -> cfg.setOpClickBotaoMenuFuncao( CTE_FUNCOES[ i ] ) );
		Funcao( c, "Road book", cfg.getOpClickRBFuncao(), i -> cfg.setOpClickRBFuncao( CTE_FUNCOES[ i ] ) );
		Funcao( c, "Hodômetro", cfg.getOpClickSimplesHodom(), i -> cfg.setOpClickSimplesHodom( CTE_FUNCOES[ i ] ) );
		Funcao( c, "TNav", cfg.getOpClickSimplesTNav(), i -> cfg.setOpClickSimplesTNav( CTE_FUNCOES[ i ] ) );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "BOTÕES DA TELA" ) );
		Config.AddCheck( c, "Título nos menus", "Mostra", "Esconde", cfg.isbMostraMenuTitulo(), cfg::setbMostraMenuTitulo );
		Config.AddCheck( c, "Botão de ajuda", "Mostra", "Esconde", cfg.isbMostrarBotaoHelp(), cfg::setbMostrarBotaoHelp );
		Config.AddCheck( c, "Botões sobe / desce isolados", "Mostra", "Esconde", cfg.isbMostraBotaoIsoladoSobeDesce(),
				cfg::setbMostraBotaoIsoladoSobeDesce );
		// Labels must follow the EnumSoftMenuPosicao order, since index i becomes values()[i].
		Config.AddEscolha( c, "Posição do botão de menu", cfg.getOpSoftMenuPosicao().ordinal(),
				new CharSequence[]{ "Inferior direito", "Inferior esquerdo", "Superior direito", "Superior esquerdo" },
				i -> cfg.setOpSoftMenuPosicao( EnumSoftMenuPosicao.values()[ i ] ) );

		AddMenu( c, "MENU DE NAVEGAÇÃO", cfg.getRegCfgMenu_Navegacao() );
		AddMenu( c, "MENU FLUTUANTE", cfg.getRegCfgMenu_Flutuante() );
		AddMenu( c, "MENU AUXILIAR", cfg.getRegCfgMenu_Auxiliar() );
		AddMenu( c, "MENU PERSONALIZADO", cfg.getRegCfgMenu_Personalizado() );
	}

	/**
	 * Preselects opAtual by its ordinal; the listener gets back an index that callers convert with
	 * CTE_FUNCOES[i].
	 */
	private void Funcao( LinearLayout c, String strTitulo, EnumMenuConfiguravelItem opAtual, OnCelulaItemEscolhaListener listener )
	{
		Config.AddEscolha( c, strTitulo, opAtual.ordinal(), itensFuncao, listener );
	}

	/**
	 * Writes go straight into the fields of reg, the record the bean getter returned, not through
	 * bean setters.
	 */
	private void AddMenu( LinearLayout c, String strTitulo, final TRegConfigMenu reg )
	{
		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, strTitulo ) );
		Config.AddEscolha( c, "Tamanho", reg.opMenuTamanho.ordinal(), new CharSequence[]{ "Tela inteira", "Metade da tela", "Suficiente" },
				i -> reg.opMenuTamanho = EnumMenuTamanho.values()[ i ] );
		// Six labels matched to the EnumMenuQtdeItens constants in declaration order, since index
		// i becomes values()[i].
		Config.AddEscolha( c, "Quantidade de opções", reg.opMenuQtdeItens.ordinal(), new CharSequence[]{ "4 opções (1 linha)", "6 opções (1 linha)",
				"6 opções (2 linhas)", "8 opções (1 linha)", "8 opções (2 linhas)", "10 opções" }, i -> reg.opMenuQtdeItens = EnumMenuQtdeItens.values()[ i ] );
		Config.AddEscolha( c, "Fecha sozinho", reg.opMenuExitAuto.ordinal(), new CharSequence[]{ "Nunca", "Depois de 5 seg", "Depois de 10 seg" },
				i -> reg.opMenuExitAuto = EnumMenuExitAuto.values()[ i ] );
		// Each option cell offers the full function list and writes one fixed field of reg.
		Funcao( c, "Opção 1", reg.opMenuItem_Primeiro_Inicial, i -> reg.opMenuItem_Primeiro_Inicial = CTE_FUNCOES[ i ] );
		Funcao( c, "Opção 2", reg.opMenuItem_Segundo_Mais, i -> reg.opMenuItem_Segundo_Mais = CTE_FUNCOES[ i ] );
		Funcao( c, "Opção 3", reg.opMenuItem_Terceiro_Mais, i -> reg.opMenuItem_Terceiro_Mais = CTE_FUNCOES[ i ] );
		Funcao( c, "Opção 4", reg.opMenuItem_Quarto_Mais, i -> reg.opMenuItem_Quarto_Mais = CTE_FUNCOES[ i ] );
		Funcao( c, "Opção 5", reg.opMenuItem_Quinto_Mais, i -> reg.opMenuItem_Quinto_Mais = CTE_FUNCOES[ i ] );
		Funcao( c, "Opção 6", reg.opMenuItem_Sexto_Mais_Quarto_Menos, i -> reg.opMenuItem_Sexto_Mais_Quarto_Menos = CTE_FUNCOES[ i ] );
		Funcao( c, "Opção 7", reg.opMenuItem_Setimo_Mais_Terceiro_Menos, i -> reg.opMenuItem_Setimo_Mais_Terceiro_Menos = CTE_FUNCOES[ i ] );
		Funcao( c, "Opção 8", reg.opMenuItem_Oitavo_Mais_Segundo_Menos, i -> reg.opMenuItem_Oitavo_Mais_Segundo_Menos = CTE_FUNCOES[ i ] );
		Funcao( c, "Opção 9", reg.opMenuItem_Nono, i -> reg.opMenuItem_Nono = CTE_FUNCOES[ i ] );
		Funcao( c, "Opção 10", reg.opMenuItem_Decimo, i -> reg.opMenuItem_Decimo = CTE_FUNCOES[ i ] );
	}

	public void show() { Config.ShowPagina( popupWindow ); }
}
