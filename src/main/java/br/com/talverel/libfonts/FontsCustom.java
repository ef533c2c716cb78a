package br.com.talverel.libfonts;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * Fontes proprias do app, lidas da pasta assets/fonts. Init guarda os assets do app; depois
 * getFont le cada arquivo de fonte.
 */
public class FontsCustom
{
	public static final String CTE_PASTA_FONTS = "fonts/";

	private static AssetManager assets;

	// O segundo argumento (85 no app) nao muda quais fontes sao lidas.
	public static void Init( Context context, byte byParametro )
	{
		assets = context.getAssets();
	}

	// Fonte padrao em negrito se Init ainda nao rodou ou se o arquivo nao existe.
	public static Typeface getFont( String strNomeArquivo )
	{
		try
		{
			return Typeface.createFromAsset( assets, CTE_PASTA_FONTS + strNomeArquivo );
		}
		catch ( Exception e )
		{
			return Typeface.DEFAULT_BOLD;
		}
	}
}
