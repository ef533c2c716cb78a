package br.com.talverel.appTotemBase.batSemSinal;

/**
 * Acompanha a tensao de entrada da BlueBox: media e pico para o auto teste, media periodica para
 * o log, e o alarme de falta de energia externa (tensao abaixo do minimo) com as bordas de queda
 * e de volta.
 */
public class TEnergiaBlueBoxController
{
	// mesmos limites do auto teste: 8,4 V a 15,6 V
	private static final int CTE_VOLTS_MINIMO_UMA_CASA = 84;
	private static final int CTE_VOLTS_PICO_MAXIMO_UMA_CASA = 156;
	private static final int CTE_QTDE_LEITURAS_POR_LOG = 60;

	private final OnEnergiaBlueBoxControllerListener listenerExterno;
	private final TRegBlueBoxEnergiaDados RegLeituraAtual = new TRegBlueBoxEnergiaDados();
	private final TRegAlarmeStatusVisual RegAlarmeStatusVisual = new TRegAlarmeStatusVisual();

	private boolean bSendLeituraAtualDireto = false;
	private boolean bEnergiaOk_Anterior;
	private long lSomaVisual, lSomaLog;
	private int iQtdeVisual, iQtdeLog;

	public TEnergiaBlueBoxController(OnEnergiaBlueBoxControllerListener listener)
	{
		listenerExterno = listener;
		ForcaEstadoInicialEmPane();
	}

	public TRegBlueBoxEnergiaDados getRegBateriaLeituraAtual() { return RegLeituraAtual; }

	public void setSendLeituraAtualDireto(boolean bSend) { bSendLeituraAtualDireto = bSend; }

	public void ZeraVoltsPico() { RegLeituraAtual.iVoltsUmaCasaBlackBoxMaxima = 0; }

	public void ZeraVoltsMediaVisual()
	{
		lSomaVisual = 0;
		iQtdeVisual = 0;
	}

	/**
	 * Volta ao estado de falta de energia: a proxima leitura boa conta como energia que entrou.
	 */
	public void ForcaEstadoInicialEmPane()
	{
		bEnergiaOk_Anterior = false;
		RegAlarmeStatusVisual.opAlarmeBatAtivado = EnumAlarmeBatAtivado.CTE_BATALARME_FALHA_12V;
		RegAlarmeStatusVisual.bForcaHide = false;
	}

	public void ForcaRefresh()
	{
		listenerExterno.onAlarmeChanged(RegAlarmeStatusVisual);
		if (bSendLeituraAtualDireto)
			listenerExterno.onBlueBoxVoltsAtual(RegLeituraAtual.Copia());
	}

	/** Usuario ocultou o alarme pelo icone. */
	public void OnClickAlarme()
	{
		if (RegAlarmeStatusVisual.opAlarmeBatAtivado != EnumAlarmeBatAtivado.CTE_BATALARME_FALHA_12V)
			return;
		RegAlarmeStatusVisual.bForcaHide = true;
		listenerExterno.onToastUser("Alarme Energia BlueBox OCULTADO !");
		listenerExterno.onAlarmeChanged(RegAlarmeStatusVisual);
	}

	public void DadoEnergiaBlueBoxRecebido()
	{
		if (!RegLeituraAtual.bBat_Dado_Valido)
			return;

		int iVolts = RegLeituraAtual.iVoltsUmaCasaBlackBox;
		lSomaVisual += iVolts;
		iQtdeVisual++;
		RegLeituraAtual.iVoltsUmaCasaBlackBoxMedia_Para_Visual = (int) (lSomaVisual / iQtdeVisual);
		if (iVolts > RegLeituraAtual.iVoltsUmaCasaBlackBoxMaxima)
			RegLeituraAtual.iVoltsUmaCasaBlackBoxMaxima = iVolts;
		RegLeituraAtual.bVoltsMinimoOk = RegLeituraAtual.iVoltsUmaCasaBlackBoxMedia_Para_Visual >= CTE_VOLTS_MINIMO_UMA_CASA;
		RegLeituraAtual.bPicoOk = RegLeituraAtual.iVoltsUmaCasaBlackBoxMaxima <= CTE_VOLTS_PICO_MAXIMO_UMA_CASA;

		lSomaLog += iVolts;
		iQtdeLog++;
		RegLeituraAtual.iVoltsUmaCasaBlackBoxMedia_Para_Logar = -1;
		if (iQtdeLog >= CTE_QTDE_LEITURAS_POR_LOG)
		{
			RegLeituraAtual.iVoltsUmaCasaBlackBoxMedia_Para_Logar = (int) (lSomaLog / iQtdeLog);
			lSomaLog = 0;
			iQtdeLog = 0;
		}
		listenerExterno.onBlueBoxVoltsReports(RegLeituraAtual.Copia());
		if (bSendLeituraAtualDireto)
			listenerExterno.onBlueBoxVoltsAtual(RegLeituraAtual.Copia());

		boolean bEnergiaOk = iVolts >= CTE_VOLTS_MINIMO_UMA_CASA;
		if (bEnergiaOk == bEnergiaOk_Anterior)
			return;
		bEnergiaOk_Anterior = bEnergiaOk;

		// cada borda rearma o HIDE e muda o alarme
		RegAlarmeStatusVisual.bForcaHide = false;
		RegAlarmeStatusVisual.opAlarmeBatAtivado = bEnergiaOk ? EnumAlarmeBatAtivado.CTE_BATALARME_NENHUM : EnumAlarmeBatAtivado.CTE_BATALARME_FALHA_12V;
		listenerExterno.onAlarmeChanged(RegAlarmeStatusVisual);
		if (bEnergiaOk)
			listenerExterno.onEntrouEnergiaExterna();
		else
			listenerExterno.onCaiuEnergiaExterna();
	}
}
