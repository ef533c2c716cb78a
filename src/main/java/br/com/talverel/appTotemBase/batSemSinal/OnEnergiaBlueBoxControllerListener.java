package br.com.talverel.appTotemBase.batSemSinal;

public interface OnEnergiaBlueBoxControllerListener
{
	void onToastUser(String strMsg);

	void onAlarmeChanged(TRegAlarmeStatusVisual RegAlarmeStatusVisual);

	void onEntrouEnergiaExterna();

	void onCaiuEnergiaExterna();

	/** Cada leitura, enquanto setSendLeituraAtualDireto estiver ligado. */
	void onBlueBoxVoltsAtual(TRegBlueBoxEnergiaDados RegDados);

	/** Cada leitura; iVoltsUmaCasaBlackBoxMedia_Para_Logar eh -1 fora do fim de um periodo de log. */
	void onBlueBoxVoltsReports(TRegBlueBoxEnergiaDados RegDados);
}
