package br.com.talverel.liberoad;

/**
 * Error state of one reference (TRegRef.getRegErroRB), set by the organizer's check.
 */
public class TRegErroRB
{
	private EnumTipoRBErro opErro = EnumTipoRBErro.CTE_RBERRO_NONE_OK;
	private String         strDescricao = "";

	public void setOpErro( EnumTipoRBErro opErro )
	{
		this.opErro = opErro;
	}

	public void setStrDescricao( String strDescricao )
	{
		this.strDescricao = strDescricao;
	}

	public String ToStringTotem()
	{
		return "Erro: " + opErro.getStrTexto() + ( strDescricao.isEmpty() ? "" : " / " + strDescricao );
	}
}
