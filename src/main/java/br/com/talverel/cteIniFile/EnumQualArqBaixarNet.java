/*
 * Three choices of which file to download from the net: roadbook, APK or marking.
 */
package br.com.talverel.cteIniFile;

public enum EnumQualArqBaixarNet {
	
	OP_BAIXAR_ROADBOOK,
	OP_BAIXAR_APK,
	OP_BAIXAR_MARCACAO;
	
}
