/*
 * Plain mutable holder for one file entry from a server list: callers fill it through setters, and
 * only the size, the MD5 and the bare name with extension can be read back. Each string field
 * starts as an empty string, so a getter called before its setter returns "" rather than null, and
 * the size starts at 0.
 */
package br.com.talverel.wifitotem;

/**
 * Um arquivo de uma lista do servidor: nome composto "data!dono!md5!tamanho!nome" desmontado.
 */
public class TRegArquivoDadosFromJSON {
	private String alias = "";
	private long   fileSize;
	private String strDataAnoMesDia = "";
	private String strProprietarioNickName = "";
	private String strMd5 = "";
	private String strSomenteNomeExtensao = "";

	public void setAlias( String alias ) { this.alias = alias; }

	public long getFileSize() { return fileSize; }
	public void setFileSize( long fileSize ) { this.fileSize = fileSize; }

	public void setStrDataAnoMesDia( String strDataAnoMesDia ) { this.strDataAnoMesDia = strDataAnoMesDia; }

	public void setStrProprietarioNickName( String strProprietarioNickName ) { this.strProprietarioNickName = strProprietarioNickName; }

	public String getStrMd5() { return strMd5; }
	public void setStrMd5( String strMd5 ) { this.strMd5 = strMd5; }

	public String getStrSomenteNomeExtensao() { return strSomenteNomeExtensao; }
	public void setStrSomenteNomeExtensao( String strSomenteNomeExtensao ) { this.strSomenteNomeExtensao = strSomenteNomeExtensao; }
}
