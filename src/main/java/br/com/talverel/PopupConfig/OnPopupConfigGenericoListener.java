package br.com.talverel.PopupConfig;

/**
 * Retorno de uma pagina de configuracao para quem a abriu: os comandos que a pagina pede
 * (comandoParametro depende do comando) e o fechamento da pagina.
 */
public interface OnPopupConfigGenericoListener
{
	void OnComando( EnumComandoConfigListener comandoConfig, Object comandoParametro );

	void onDismis();
}
