package br.com.talverel.appTotemBase.Popups;

/**
 * Relatorio do auto teste da caixa: o NS em teste, o resultado de cada item, os valores
 * capturados e a contagem de toques de cada botao.
 */
public class TRegAutoTesteRelatorio
{
	public int iNsEmTeste;

	public EnumAutoTesteResult opGravaAntena;
	public EnumAutoTesteResult opBotAux;
	public EnumAutoTesteResult opBotInc;
	public EnumAutoTesteResult opBotDec;
	public EnumAutoTesteResult opVoltagem;
	public EnumAutoTesteResult opSensorA;
	public EnumAutoTesteResult opSensorB;

	public int iVoltagem_Capturada_1Casa;
	public int iCaptura_Sns_A;
	public int iCaptura_Sns_B;

	public int iCount_Botao_Mais;
	public int iCount_Botao_Menos;
	public int iCount_Botao_Aux;
	public int iCount_Botao_Aux_2;

	public TRegAutoTesteRelatorio() { Limpa(); }

	/** Todos os itens voltam a nao testados, sem valores nem toques. */
	public void Limpa()
	{
		iNsEmTeste    = 0;
		opGravaAntena = opBotAux = opBotInc = opBotDec = EnumAutoTesteResult.CTE_TST_NAO_TESTADO;
		opVoltagem    = opSensorA = opSensorB = EnumAutoTesteResult.CTE_TST_NAO_TESTADO;
		iVoltagem_Capturada_1Casa = iCaptura_Sns_A = iCaptura_Sns_B = 0;
		ZeraContagemBotoes();
	}

	public void ZeraContagemBotoes()
	{
		iCount_Botao_Mais = iCount_Botao_Menos = iCount_Botao_Aux = iCount_Botao_Aux_2 = 0;
	}

	/** Passou so quando todos os itens deram OK. */
	public boolean isTudoOk()
	{
		for (EnumAutoTesteResult op : new EnumAutoTesteResult[]{ opGravaAntena, opBotAux, opBotInc, opBotDec, opVoltagem, opSensorA, opSensorB })
			if (op != EnumAutoTesteResult.CTE_TST_OK) return false;
		return true;
	}
}
