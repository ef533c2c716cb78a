/*
 * Builds a family of companion file names from one binary file path and stores them in public
 * static fields. Every reader therefore sees the names set by the last call to
 * CriaNomesDosArquivosLigadosAoBin, and null before the first call. The method splits off the bare
 * name and the folder, strips the extension and can look for a _PILOTO, _NVG_GDE or _MOTO suffix.
 * It then builds each companion name either from the name with that suffix cut off or from the
 * full name without its extension.
 */
package br.com.talverel.appTotemBase.util;

import android.text.TextUtils;

import br.com.talverel.libLog.Lg;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

public class ERoadFileUtil {

	public static String completPath;

	public static String fileNameBin;

	public static String fileNameMarcacaoVozxx;

	public static String fileNameMarcacaoPaint;

	public static String fileNameTrackLogSelfRally_SQLITE;

	public static String fileNameSemExtensao;

	public static String fileNameDataLog;

	public static String fileNameDataLogTxt;

	public static String fileNameDataLogBin;

	public static String fileNameUserDig;


	public static String strFileNameSohNomeComExtensao_LogTxtCorrecoes_Excel;
	public static String strFileNameSohNomeComExtensao_LogTxtCorrecoes_PlanilhaGoogle;

	public static String strFileNameSohNomeComExtensao_LogTxtTNav_Excel;
	public static String strFileNameSohNomeComExtensao_LogTxtTNav_PlanilhaGoogle;


	public static void CriaNomesDosArquivosLigadosAoBin(String pParNomeArquivoBin,
			String pParExtensaoDoArquivoBin_igual_RBD,
			String pParExtensaoAlternativaAoArquivoBin_igual_RBX,
			boolean pParPrecisaEncontrarNivelDeSoftware
			)
	{
		// Takes the text after the last "/"; with no slash in the path, the whole argument becomes
		// the file name.
		String[] split = pParNomeArquivoBin.split("/");
		fileNameBin = split[split.length - 1];
		
		completPath = pParNomeArquivoBin.replace(fileNameBin, "");
		
		// The first extension is checked before the alternative one, and FileUtilTotem is used
		// only when neither is found; replace removes every occurrence of the extension text, not
		// just a trailing one.
		if (StringUtilTotem.EncontrouTexto(fileNameBin, pParExtensaoDoArquivoBin_igual_RBD))
			fileNameSemExtensao = fileNameBin.replace(pParExtensaoDoArquivoBin_igual_RBD, "");
		else
		if (StringUtilTotem.EncontrouTexto(fileNameBin, pParExtensaoAlternativaAoArquivoBin_igual_RBX))
			fileNameSemExtensao = fileNameBin.replace(pParExtensaoAlternativaAoArquivoBin_igual_RBX, "");
		else
			fileNameSemExtensao = FileUtilTotem.getNomeSemExtensao(pParNomeArquivoBin);

		completPath = FileUtilTotem.getPathCompleto(pParNomeArquivoBin);

		// A value of -1 means "suffix not found"; when pParPrecisaEncontrarNivelDeSoftware is
		// false all three stay -1, so every name is built from the whole extension-less name.
		int iIndexSufixo_SoftNavMitCupPiloto = -1;
		int iIndexSufixo_SoftNavMitCupNavegad = -1;
		int iIndexSufixo_SoftNavMoto = -1;

		if (pParPrecisaEncontrarNivelDeSoftware)
		{
			// The search includes the trailing dot, so a suffix matches only right before an
			// extension, in any letter case; the index is taken in fileNameBin but used to cut
			// fileNameSemExtensao, which starts with the same characters.
			iIndexSufixo_SoftNavMitCupPiloto = StringUtilTotem.IndexOfInsensitive(fileNameBin, "_PILOTO.");
			iIndexSufixo_SoftNavMitCupNavegad = StringUtilTotem.IndexOfInsensitive(fileNameBin, "_NVG_GDE.");
			iIndexSufixo_SoftNavMoto = StringUtilTotem.IndexOfInsensitive(fileNameBin, "_MOTO.");
		}

    	String strNomeSemFinal    = "";
    	String strNomeFinalPiloto = "";
    	String strNomeFinalNavegad = "";
    	String strNomeFinalMoto = "";

		// If several suffixes are present, _PILOTO wins over _NVG_GDE, which wins over _MOTO.
		if (iIndexSufixo_SoftNavMitCupPiloto > -1)
			strNomeSemFinal = TextUtils.substring(fileNameSemExtensao, 0, iIndexSufixo_SoftNavMitCupPiloto);
    	else
		if (iIndexSufixo_SoftNavMitCupNavegad > -1)
			strNomeSemFinal = TextUtils.substring(fileNameSemExtensao, 0, iIndexSufixo_SoftNavMitCupNavegad);
    	else
		if (iIndexSufixo_SoftNavMoto > -1)
			strNomeSemFinal = TextUtils.substring(fileNameSemExtensao, 0, iIndexSufixo_SoftNavMoto);
		else
		{
			strNomeSemFinal = fileNameSemExtensao;
		}

    	// The detected suffix is re-added in upper case and only to the .mao name below.
    	if (iIndexSufixo_SoftNavMitCupPiloto > -1)
    	{
    		strNomeFinalPiloto = "_PILOTO";
    		strNomeFinalNavegad = "";
    		strNomeFinalMoto = "";
    	}
    	else
    	if (iIndexSufixo_SoftNavMitCupNavegad > -1)
    	{
    		strNomeFinalPiloto = "";
    		strNomeFinalNavegad = "_NVG_GDE";
    		strNomeFinalMoto = "";
    	}
    	else
    	if (iIndexSufixo_SoftNavMoto > -1)
    	{
    		strNomeFinalPiloto = "";
    		strNomeFinalNavegad = "";
    		strNomeFinalMoto = "_MOTO";
    	}
		else
		{
			strNomeFinalPiloto = "";
			strNomeFinalNavegad = "";
			strNomeFinalMoto = "";
		}


		Lg.LoggerCONTROL(true, 1, 2, "FILE_NAME", "iIndexSufixo_Piloto=" + iIndexSufixo_SoftNavMitCupPiloto);
		Lg.LoggerCONTROL(true, 1, 2, "FILE_NAME", "iIndexSufixo_Naveg=" + iIndexSufixo_SoftNavMitCupNavegad);
		Lg.LoggerCONTROL(true, 1, 2, "FILE_NAME", "iIndexSufixo_Moto=" + iIndexSufixo_SoftNavMoto);
		Lg.LoggerCONTROL(true, 1, 2, "FILE_NAME", "strNomeSemFinal=" + strNomeSemFinal);



		// These CSV names use the suffix-free base, so "Etapa1_PILOTO.rbd" and "Etapa1_MOTO.rbd"
		// both map to "LogKmCorrecao_Etapa1_Excel.csv".
		strFileNameSohNomeComExtensao_LogTxtCorrecoes_Excel = "LogKmCorrecao_" + strNomeSemFinal + "_Excel.csv";
		strFileNameSohNomeComExtensao_LogTxtCorrecoes_PlanilhaGoogle = "LogKmCorrecao_" + strNomeSemFinal + "_PlanilhaGoogle.csv";

		strFileNameSohNomeComExtensao_LogTxtTNav_Excel = "LogTNav_" + strNomeSemFinal + "_Excel.csv";
		strFileNameSohNomeComExtensao_LogTxtTNav_PlanilhaGoogle = "LogTNav_" + strNomeSemFinal + "_PlanilhaGoogle.csv";


		fileNameTrackLogSelfRally_SQLITE = strNomeSemFinal + ".gp4";

		fileNameMarcacaoVozxx = strNomeSemFinal + ".mrk";
		
		Lg.LoggerCONTROL(true, 1, 2, "FILE_NAME", "fileNameMarcacaoVozxx=" + fileNameMarcacaoVozxx);

	    // Example: for "/sd/Etapa1_PILOTO.rbd" with ".rbd" as the first extension, the index is 6,
	    // strNomeSemFinal is "Etapa1" and this gives "Etapa1_PILOTO.mao", while the .mrk name is
	    // "Etapa1.mrk".
	    fileNameMarcacaoPaint = strNomeSemFinal + strNomeFinalPiloto + strNomeFinalNavegad + strNomeFinalMoto + ".mao";

		fileNameUserDig = strNomeSemFinal + ".udg";

	    // The data-log names keep the full extension-less name including any suffix, e.g.
	    // "Etapa1_PILOTO.lcf".
	    fileNameDataLog = fileNameSemExtensao + ".lcf";
		fileNameDataLogTxt = fileNameSemExtensao + ".txt";

		fileNameDataLogBin = fileNameSemExtensao + ".lok";

	}
}
