package br.com.talverel.libSom;

/**
 * Um item de uma sequencia de sons: um Sounds fixo, ou uma voz gravada (arquivo e duracao).
 */
public class TRegSom
{
	public Sounds			opSound			= Sounds.SOM_INVALIDOx;
	public EnumOrigemSom	opOrigemSom		= EnumOrigemSom.CTE_SOM_ORIGEM_SOUNDS_CTE;
	public String			strPathArquivo	= "";	// voz gravada
	public int				iDuracaoMs		= 0;	// voz gravada

	public void setOpSound(Sounds opSound) { this.opSound = opSound; }

	public void setOpOrigemSom(EnumOrigemSom opOrigemSom) { this.opOrigemSom = opOrigemSom; }

	public String getStrSomLabel()
	{
		if (opOrigemSom == EnumOrigemSom.CTE_SOM_ORIGEM_ARQUIVO_GRAVADO)
			return "gravado " + strPathArquivo;
		return opSound.name();
	}
}
