/*
 * Central table of file-name extensions and storage paths, all held as public static final
 * strings. Each extension carries its leading dot, which is the form FileUtilTotem's helpers
 * compare against the end of a file name. Each path is built by concatenation, with every folder
 * hanging from a constant declared earlier under the Totem root. The roots call
 * Environment.getExternalStorageDirectory() in their initializers, so every path is fixed once,
 * when the class is first loaded, and does not follow later changes of the storage location.
 */
package br.com.talverel.packFile;

import android.os.Environment;

public class ConstFilePathExt
{
	    /**
	     * The leading dot lets an extension be appended straight to a base name, as "a" + ".apk"
	     * giving "a.apk", or passed as the new extension to FileUtilTotem.changeExtensao.
	     */
	    public final static String EXTENSAO_APK                  = ".apk";
	    
	    public final static String EXTENSAO_LOG_BIN                       = ".lok";
	    public final static String EXTENSAO_LOG_CORRECAO_LKM_VERSAO_01    = ".lkm";
	    public final static String EXTENSAO_LOG_CORRECAO_LKM_VERSAO_02    = ".lk2";
	    public final static String EXTENSAO_LOG_TNAV_LNV                  = ".lnv";
	    public final static String EXTENSAO_DATA_LOG                      = ".lcf";

	    public final static String EXTENSAO_BCK                  = ".bck";	    
	    public final static String EXTENSAO_VAZ                  = ".vaz";
	    /**
	     * A lone dot; under endsWith matching it matches any name whose last character is a dot.
	     */
	    public final static String EXTENSAO_VAZIA                = ".";
		public final static String EXTENSAO_TXT                  = ".txt";
		public final static String EXTENSAO_LOG                  = ".log";
		public final static String EXTENSAO_CSV                  = ".csv";
		public final static String EXTENSAO_PDF                  = ".pdf";
		public final static String EXTENSAO_PNG                  = ".png";
		public final static String EXTENSAO_BIN                  = ".bin";
		public final static String EXTENSAO_LYT                  = ".lyt";
		public final static String EXTENSAO_PTO                  = ".pto";
		public final static String EXTENSAO_TOT                  = ".tot";
		public final static String EXTENSAO_PMM                  = ".pmm";
		public final static String EXTENSAO_USER_DIGITADO        = ".udg";
		public final static String EXTENSAO_WHATS_ENC            = ".enc";
		public final static String EXTENSAO_MARCACAO_OLD_LIXO_xxxx = ".mra";
		public final static String EXTENSAO_MARCACAO_PAINT       = ".mao";
		public final static String EXTENSAO_MARCACAO_VOZx        = ".mrk";
		
		public final static String EXTENSAO_INI                  = ".ini";
		
		public final static String EXTENSAO_NOW                  = ".now";
		/**
		 * Formed as EXTENSAO_NOW plus "-journal", so "x.now" pairs with "x.now-journal";
		 * getExtensaoComPonto cuts at the last dot and returns ".now-journal" for it.
		 */
		public final static String EXTENSAO_NOW_JOURNAL          = ".now-journal";
		
		public final static String EXTENSAO_TRACKLOG_SELF_RALLY_FILE_HD_FULL_RALLY     = ".sr6";
		public final static String EXTENSAO_TRACKLOG_SELF_RALLY_FILE_HD_SEGUNDO_PLANO  = ".sp6";
		public final static String EXTENSAO_TRACKLOG_SELF_RALLY_SQLITE                 = ".gp4";
		
		public final static String EXTENSAO_RB_SELF              = ".rbs";
		public final static String EXTENSAO_RBC_JOURNAL          = ".rbc-journal";
		
		/**
		 * Holds the same text as EXTENSAO_RBX, so a listing or count by either constant finds the
		 * same files.
		 */
		public final static String EXTENSAO_RBTx                 = ".rbx";
		public final static String EXTENSAO_RBX                  = ".rbx";
		public final static String EXTENSAO_RBC                  = ".rbc";
		public final static String EXTENSAO_RBL                  = ".rbl";
		
		public final static String EXTENSAO_SITx = ".sit";
		public final static String EXTENSAO_TUL                  = ".tul";
		public final static String EXTENSAO_TPL                  = ".tpl";
		
		public final static String EXTENSAO_TMP_TMP              = ".tmp";
		public final static String EXTENSAO_TMP_BIN              = ".bix";  //arq temp  
		                     
		public final static String EXTENSAO_NBP                  = ".nbp";
		public final static String EXTENSAO_RBL_JOURNAL          = ".rbl-journal";
		public final static String EXTENSAO_TUL_JOURNAL          = ".tul-journal";
		// PATH IMPORTANTISSIMOS para o TOTEM
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA = Environment.getExternalStorageDirectory()+"/Totem";
		/**
		 * Same folder as the line above but ending in a slash, so a bare file name can be appended
		 * directly.
		 */
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_COM_BARRA = Environment.getExternalStorageDirectory()+"/Totem/";		
		/**
		 * Parent of the CfgExemplo folder, giving <storage>/Totem/IniFile.
		 */
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx = (PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA+"/IniFile");
		/**
		 * These folders hang from the shared storage root, not from the Totem root.
		 */
		public final static String PATH_ROOT_PASTA_DOWNLOAD_SEM_BARRA = Environment.getExternalStorageDirectory()+"/Download"; 		
		public final static String PATH_ROOT_PASTA_BLUETOOTH_SEM_BARRA = Environment.getExternalStorageDirectory()+"/BLUETOOTH";
		public final static String PATH_ROOT_PASTA_WHATS_DOCUMENTS_SEM_BARRA = Environment.getExternalStorageDirectory()+"/WhatsApp/Media/WhatsApp Documents";
		
		/**
		 * A derived path must stay below the constant it extends, because Java rejects a forward
		 * reference to a static field in another static initializer.
		 */
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_AUDIO_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA+"/AudioTemp";
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_DEBUG_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA+"/Debug";
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_SELF_RALLY_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA+"/SelfRallyTotem";
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA+"/ConfigTela";
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_CRONONOW_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA+"/ConfigTelaCronoNowR22";
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_LOGS_HISTORICOS_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA+"/LogsHistoricos";
		
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_ORGANIZADOR_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA+"/Organizador";
		/**
		 * Nested one level deeper, under Organizador, so it resolves to
		 * <storage>/Totem/Organizador/Tulipas.
		 */
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_LIB_TULIPAS_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_ORGANIZADOR_SEM_BARRA+"/Tulipas";	
		/**
		 * Its name omits the slash convention, but its value also ends without a slash.
		 */
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_ROADBOOKEDITAVEL = PATH_ROOT_ARQUIVOS_TOTEM_ORGANIZADOR_SEM_BARRA+"/RoadBookEditavel";		
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_ORG_TOKEN_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_ORGANIZADOR_SEM_BARRA+"/TokenSenhaOrg";	
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx+"/CfgExemplo";
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_ROADBOOKVAZIO_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_ORGANIZADOR_SEM_BARRA+"/RoadBookVazio";
		
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_FOTOS = PATH_ROOT_ARQUIVOS_TOTEM_ORGANIZADOR_SEM_BARRA+"/Fotos";
						
		
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_CRONONOW_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA+"/CronoNow";
		/**
		 * Children of CronoNow, such as <storage>/Totem/CronoNow/TmpSimulador.
		 */
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_TEMPOS_SIMULADOR = PATH_ROOT_ARQUIVOS_TOTEM_CRONONOW_SEM_BARRA+"/TmpSimulador";
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_CRONONOW_EXPORTACOES = PATH_ROOT_ARQUIVOS_TOTEM_CRONONOW_SEM_BARRA+"/Exportacoes";	
		public final static String PATH_ROOT_ARQUIVOS_TOTEM_CRONONOW_TOKEN_SEM_BARRA = PATH_ROOT_ARQUIVOS_TOTEM_CRONONOW_SEM_BARRA+"/Token";
		
		
		/**
		 * concat binds to the literal before + runs, which yields the same text:
		 * <storage>/Totem/Organizador/RoadBookVazio/RoadBook_Levantamento_Vazio.bin.
		 */
		public final static String ARQUIVO_ROADB_BOOK_VAZIOx = PATH_ROOT_ARQUIVOS_TOTEM_ROADBOOKVAZIO_SEM_BARRA+"/RoadBook_Levantamento_Vazio".concat(EXTENSAO_BIN);
		
		/**
		 * Full path of the sample config,
		 * <storage>/Totem/IniFile/CfgExemplo/Cfg_Ex_Moto_Simples_Com_Regressivo.ini.
		 */
		public final static String ARQUIVO_CFG_SAMPLE_SEMPRE_NA_PASTA = PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA+"/Cfg_Ex_Moto_Simples_Com_Regressivo.ini";
}
