package br.com.talverel.libTopo;

/**
 * An extra image named by the .tpl of an .nbp ("EXTRA;name" line), shown below a reference; the
 * name reads like REF12_A.
 */
public class TRegCamposTPL
{
	private final String strNomeRefExtra;

	public TRegCamposTPL( String strNomeRefExtra )
	{
		this.strNomeRefExtra = strNomeRefExtra;
	}

	public String getStrNomeRefExtra()
	{
		return strNomeRefExtra;
	}

	public String ToStringTotem()
	{
		return "Imagem extra: " + strNomeRefExtra + "\n";
	}
}
