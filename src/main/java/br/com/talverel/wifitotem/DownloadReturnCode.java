package br.com.talverel.wifitotem;

/**
 * Passos e resultados de um DownloadFileThread, na ordem em que acontecem; OK, NOK, MD5_ERROR e
 * RENAME_ERROR encerram o download.
 */
public enum DownloadReturnCode {
	START_THREAD,
	START_DOWNLOAD,
	LOOP_DOWNLOAD,
	DOWNLOAD_TEMP_OK,
	MD5_OK,
	MD5_ERROR,
	RENAME_ERROR,
	OK,
	NOK,
}
