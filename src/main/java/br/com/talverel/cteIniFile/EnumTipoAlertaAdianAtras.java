package br.com.talverel.cteIniFile;

import br.com.talverel.libSom.Sounds;

/**
 * Bipe de alerta quando o TNav esta na faixa de adiantado ou de atrasado: um som para cada lado.
 */
public enum EnumTipoAlertaAdianAtras
{
	opBeep_NaoAvisar ( null,                 null ),
	opBeep_Avisar    ( Sounds.BEEP_AGUDO_NB, Sounds.BEEP_MEME );

	private final Sounds somAdiantado;
	private final Sounds somAtrasado;

	EnumTipoAlertaAdianAtras( Sounds somAdiantado, Sounds somAtrasado )
	{
		this.somAdiantado = somAdiantado;
		this.somAtrasado  = somAtrasado;
	}

	public Sounds getSomAdiantado() { return somAdiantado; }
	public Sounds getSomAtrasado()  { return somAtrasado; }
}
