/*
 * Keeps the program's configuration in one process-wide PreferencesBean, loaded from and saved to
 * a JSON file whose path depends on the build flavor. init_VerboseAvisoLeConfigFromHD must run
 * first: it stores the context, replaces the bean with a fresh one, and fills it from the main
 * file or its .bck backup through JsonFileUtil. It then shows a dialog if the read reported a
 * problem. savePreferencesToHD serializes that same bean and writes it along with a backup and a
 * .tmp file, while getPreferences hands out the bean itself. Until the first init the bean is
 * null.
 */
package br.com.talverel.appTotemBase.inifile;

import android.content.Context;
import android.content.res.Resources;

import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packIniJson.EnumJsonSaveError;
import br.com.talverel.packIniJson.JsonFileUtil;
import br.com.talverel.packIniJson.TRegIniFileJson;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

public class Model
{
  /**
   * Shared by every static method; null until loadPreferencesFromHD runs, and replaced rather than
   * merged on each reload, so references taken earlier from getPreferences keep pointing at the
   * old bean.
   */
  private static  PreferencesBean  preferencesBean;
  private static  Context mContext ;

  /**
   * Flavor-specific config files under one inifile root; one is picked by
   * getINIFILE_PATH_NOME_Extensao_INI_From_Flavor, and the .bck and .tmp companion names are
   * derived from it.
   */
  private final static String INIFILE_FULL_RALLY_JSON_REV3                 = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx + "/Cfg_FullTotem_R3.ini";
  private final static String INIFILE_ORGANIZADOR_JSON_REV3                = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx + "/Cfg_RoadBookMaker_R3.ini";
  private final static String INIFILE_PRODUCAO_JSON_REV3                   = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx + "/Cfg_RoadBook_Producao_R3.ini";
  private final static String INIFILE_NAVTOTEM_RCC_JSON_REV3               = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx + "/Cfg_RoadBook_NavTotemRCC_R3.ini";

  // *********************************************************************************************
  // ***** WRAPPERS DE ENTRADA DO ARQUIVO DE INI
  // *********************************************************************************************
  public static  void init_VerboseAvisoLeConfigFromHD(Context contextfx, String m_dataHoraHttp)
  {
    // Uses the flavor-selected path, so this load and the one-argument save work on the same file.
    init_VerboseAvisoLeConfigFromHD(contextfx, m_dataHoraHttp
        , getINIFILE_PATH_NOME_Extensao_INI_From_Flavor() );
    return;
  }
  // *********************************************************************************************
  public static  void init_VerboseAvisoLeConfigFromHD(Context contextfx, String m_dataHoraHttp, String caminhoArquivoDeConfiguracao   )
  {
    mContext = contextfx;

    // An empty string means nothing to report (a clean read or a first installation); any other
    // text is shown to the user in an error dialog.
    String strErro = loadPreferencesFromHD(contextfx, caminhoArquivoDeConfiguracao );

    if( StringUtilTotem.StringVazia(strErro) == false )
      Dlgs.ShowErro(contextfx, strErro, null  );
  }
  // *********************************************************************************************
  public static  String getINIFILE_PATH_NOME_Extensao_INI_From_Flavor()
  {
    String caminhoArquivoDeConfiguracao  ;
    // The checks run in this order, so if more than one flavor predicate is true the first match
    // wins; anything unmatched falls back to the full rally file.
    if(FlavorUtils.isSoftProducao() )
    {
      caminhoArquivoDeConfiguracao = INIFILE_PRODUCAO_JSON_REV3;
    }
    else if(FlavorUtils.isSoftOrganizadorx() )
    {
      caminhoArquivoDeConfiguracao = INIFILE_ORGANIZADOR_JSON_REV3;
    }
    else if(FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() )
    {
      caminhoArquivoDeConfiguracao = INIFILE_NAVTOTEM_RCC_JSON_REV3;
    }
    else
    {
      caminhoArquivoDeConfiguracao = INIFILE_FULL_RALLY_JSON_REV3;
    }
    return caminhoArquivoDeConfiguracao;
  }
  // *********************************************************************************************
  // ***** INTERNO - Chamada fixa correta
  // *********************************************************************************************
  private static String  get_TMP_FROM_INI(String strINI)
  {
    // Both companion names come from the same base path through FileUtilTotem.changeExtensao; only
    // the requested extension differs.
    String strNomeTMP = FileUtilTotem.changeExtensao(strINI, ".tmp");
    return(strNomeTMP);
  }

  private static String get_BCK_FROM_INI(String strINI)
  {
    String strNomeBck = FileUtilTotem.changeExtensao(strINI, ".bck");
    return(strNomeBck);
  }
  // *********************************************************************************************
  // *********************************************************************************************
  // *********************************************************************************************
  public static boolean CorrigeConfigSimuladorSeNecessario()
  {
    // Delegates to the loaded bean; calling it before any init dereferences a null bean and throws
    // NullPointerException.
    return getPreferences().CorrigeConfigSimuladorSeNecessario();
  }
  // *********************************************************************************************
  // **** PRIVADO - implementacao
  // *********************************************************************************************
  private static  String loadPreferencesFromHD(Context contextfx, String caminhoArquivo  )
  {
    // A new bean is created before reading so that no values survive from a previous load.
    preferencesBean = new PreferencesBean();

    // *** REV3
    String strErro = LePreferencesFromJson(contextfx, caminhoArquivo );

    return strErro;
  }
  // *********************************************************************************************
  // *********************************************************************************************
  // *********************************************************************************************
  private static String  LePreferencesFromJson(Context contextfx, String strPathNomeExt )
  {
    // *** resources usados na leitura das preferencias
    Resources resourcesContainer = contextfx.getResources();

    // The backup path is passed so the reader can fall back to it; which source was used comes
    // back through getOpErroLeitura below.
    String strPathBackup = get_BCK_FROM_INI(strPathNomeExt );
    TRegIniFileJson RegTRegIniFileJson  = JsonFileUtil.readConfig_E_Backup_SePrecisarJson(strPathNomeExt, strPathBackup );
    // The bean is filled from whatever config the reader returned before the outcome is inspected,
    // so this also happens in the failure cases of the switch.
    preferencesBean.JsonConfigParaPreferences_Rev3(resourcesContainer, RegTRegIniFileJson.getJsonConfig() );
    // Cleared here and set back to true only in the first-installation case below.
    preferencesBean.setbPrimeiraInstalacao(false );

    String strComplemento ;
    // Maps the read outcome to a user message: a clean read and a first installation give an empty
    // string, a recovered backup gives a warning to review the settings, and every other code
    // gives a failure text ending with that code's description.
    switch (RegTRegIniFileJson.getOpErroLeitura() )
    {
      case CTE_READINIFILE_ERROR_NONE_OK:
      {
        strComplemento = "";
        break;
      }
      case CTE_READINIFILE_ERROR_PANE_MAIN_BACKUP_OK_USA_BACKUP:
      {
        strComplemento = "Arquivo de configuração principal está corrompido.\n"
            + "O programa recuperou a configuração de uma cópia de segurança.\n"
            + "Favor revisar a configuração!";
        break;
      }

      case CTE_READINIFILE_ERROR_PANE_PRIMEIRA_INSTALACAO:
      {
        preferencesBean.setbPrimeiraInstalacao(true );
        strComplemento = "";
        break;
      }
      default:
      {
        strComplemento = "Falha no arquivo de configuração.\n"
            + "A configuração retornou para o padrão de fábrica.\n"
            + "Erro=" + RegTRegIniFileJson.getOpErroLeitura().getStrItemDescricaox() ;
        break;
      }
    }

    return(strComplemento);
  }
  // **********************************************************************************************************
  // **************************      GRAVACAO DAS PREFERENCIAS                       **************************
  // **********************************************************************************************************
  public static boolean savePreferencesToHD(String from)
  {
    return savePreferencesToHD(from,  getINIFILE_PATH_NOME_Extensao_INI_From_Flavor());
  }
  // *********************************************************************************************
  public static boolean savePreferencesToHD(String from, String caminhoArquivoDeConfiguracao)
  {
    // Preset to the exception code so the variable always holds a value; the saver's result or the
    // catch overwrites it.
    EnumJsonSaveError ErrArea = EnumJsonSaveError.CTE_JSONSAVE_ERROR_GRAVE_EXCECAO_NA_GRAVACAO;
    String strConteudoArquivoMsgErro = "";
    try
    {
      // *** REV3 - tentar gravar o arquivo
      String strPathBackup = get_BCK_FROM_INI(caminhoArquivoDeConfiguracao );
      String strPathTMP    = get_TMP_FROM_INI(caminhoArquivoDeConfiguracao );
      ErrArea  = JsonFileUtil.saveJsonConfig_E_JsonBackup_ToHD(preferencesBean.PreferencesParaJSon_R3(), caminhoArquivoDeConfiguracao, strPathBackup, strPathTMP );
      strConteudoArquivoMsgErro = "";
    }
    catch (Throwable erro)
    {
      // Any Throwable, including a NullPointerException when no bean was loaded yet, becomes the
      // exception code, and its message is kept for the dialog.
      ErrArea = EnumJsonSaveError.CTE_JSONSAVE_ERROR_GRAVE_EXCECAO_NA_GRAVACAO;
      strConteudoArquivoMsgErro = erro.getMessage();
    }

    boolean SafeWriteResult;
    // Two codes count as success: everything saved, and content equal so nothing was written. Any
    // other code shows an error dialog and returns false; for example saving unchanged settings
    // returns true with no dialog.
    if( ErrArea.equals(EnumJsonSaveError.CTE_JSONSAVE_ERROR_NONE_TUDO_SALVO_OK) == false )
    {
      if( ErrArea.equals(EnumJsonSaveError.CTE_JSONSAVE_ERROR_NONE_ERAIGUAL_NAOSALVOU) == false )
      {
        SafeWriteResult = false;
        Dlgs.ShowErro("Falha na gravação da configuração\n" +ErrArea+ "\ne="+strConteudoArquivoMsgErro);
      }
      else
        SafeWriteResult = true;
    }
    else
      SafeWriteResult = true;
    return(SafeWriteResult);
  }
  // *********************************************************************************************
  public static PreferencesBean getPreferences()
  {
    // Returns the live shared instance, so changes made through it are exactly what the next
    // savePreferencesToHD writes.
    return preferencesBean;
  }
  // *********************************************************************************************
  // *********************************************************************************************
  // *********************************************************************************************

}
