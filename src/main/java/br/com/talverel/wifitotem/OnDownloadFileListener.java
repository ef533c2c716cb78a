package br.com.talverel.wifitotem;

/**
 * Chamado na thread do download; data e um texto (progresso "0".."100", caminho ou erro) ou null.
 */
public interface OnDownloadFileListener {
	void onReturnCode( DownloadReturnCode returnCode, Object data );
}
