/*
 * Holds process-wide settings as static members of an Activity subclass: two shared controller
 * references that other code reads and writes through the class name, and a large set of
 * compile-time constants. The boolean constants switch debug aids and build directives on or off,
 * the int constants tag where a position or refresh request came from, and the string constants
 * pair contact phones with display names. Every constant is static final with a literal
 * initializer, so the Java compiler copies its value into each class that reads it. Changing one
 * here only takes effect once those reading classes are recompiled as well.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import br.com.talverel.appTotemBase.arquivo.TArquivoController;
import br.com.talverel.roadBook.RecAudio.AudioController;


/**
 * The platform creates and destroys Activity instances, but every field in this body is static.
 * The values therefore belong to the class, are shared by all instances, and outlive a recreated
 * activity for as long as the process lives.
 */
public class MainActivity extends Activity {

    /**
     * Public, static and not final, so any code may replace it. Like any static reference it
     * starts as null and stays null until some code assigns it, so readers must not assume it is
     * set before then.
     */
    public static AudioController AudioControlx;

    /**
     * Follows the same rules as the audio controller above: one reference for the whole process,
     * null until assigned, and replaceable from anywhere.
     */
    public static TArquivoController ArqFileControl;

    // intervalos minimos entre registros de log da bateria, em ms
    private static final long CTE_DELTA_LOG_BAT_MS              = 1 * 60 * 10000   ;
    /**
     * Both intervals evaluate to 1 * 60 * 10000 = 600,000 ms, which is ten minutes. The product is
     * computed in int, well inside its range, and only then widened to long.
     */
    private static final long CTE_DELTA_LOG_ALARME_BAT_VOLT_MS  = 1 * 60 * 10000   ;


    /**
     * From here on each flag is a compile-time constant. A branch written as if (FLAG) with a
     * false value is still compiled and type-checked, but its body may be left out of the output.
     * Setting one to true affects every build until it is set back.
     */
    public static final boolean DEBUG_BEEP_BDEU_SECx                    = false;
    public static final boolean DEBUG_BEEP_CAPTURA_P2                   = false;

    public static final boolean CTE_BEEP_TESTE_TANAV                    = false;

    public static final boolean DEBUG_FABRICA                           = false;

    public static final boolean DEBUG_EXPORTA_LOG_TESTE                 = false;
    public static final boolean DEBUG_AVISO_ALPHA                       = false;

    public static final boolean DEBUG_BOTOES_TX_FILE                    = false;
    public static final boolean DEBUG_FABRICA_OPERACAO                  = false;
    public static final boolean DEBUG_ALARMES_NA_TELA_PANE_BLACK_BOX      = false;
    public static final boolean DEBUG_ALARMES_NA_TELA_BLUE_STATE          = false;
    public static final boolean DEBUG_ALARMES_NA_TELA_BATERIA_DROID       = false;
    public static final boolean DEBUG_ALARMES_NA_TELA_ENERGIA_BLUEBOX     = false;
    public static final boolean DEBUG_ALARMES_NA_TELA_FLUXO               = false;
    public static final boolean DEBUG_ALARMES_NA_TELA_FECHAMENTO          = false;
    public static final boolean DEBUG_ALARMES_NA_TELA_ABERTURA            = false;

    /**
     * Unlike the surrounding debug flags, this group mixes values: the first and third are true,
     * the second and fourth false. The true ones are live in a normal build, so flipping any of
     * them changes shipped behaviour.
     */
    public static final boolean CONSTANTE_USADA_DEBUG_FORCA_ORIGEM_TRUE_NAO_USAR_DIRETO = true;
    public static final boolean CONSTANTE_USADA_DEBUG_PROIBE_PARA_TESTE_SENSOR_OU_B_NANO_BOX_NAO_USAR_DIRETO = false;
    public static final boolean CONSTANTE_USADA_DEBUG_ALERTA_DIALOG_JALAPAO_NAO_USAR_DIRETO = true;
    public static final boolean CONSTANTE_USADA_DEBUG_APP_INSTALADO_NAO_USAR_DIRETO = false;


    /**
     * All three are false, so whatever they guard is off in every build. They are public, so other
     * classes can read them.
     */
    public static final boolean CONSTANTE_USADA_CTE_TEM_ABERTURA_NA_LARGADA_NAO_USAR_DIRETO          =  false ;
    public static final boolean CONSTANTE_USADA_CTE_DIRETIVA_TEM_BOTAO_PANICO_TESTE_NAO_USAR_DIRETO  =  false ;
    public static final boolean CONSTANTE_USADA_CTE_TEM_BAIXA_ARQUIVO_ABERTURA_NAO_USAR_DIRETO       =  false ;

    /**
     * These two directives, and the two groups after them, are all true, so the features they
     * guard are on by default. Setting one to false turns its feature off everywhere it is read.
     */
    public static final boolean CONSTANTE_USADA_DIRETIVA_TEM_ZOOM_GRANDE_DE_RADAR_NAO_USAR_DIRETO   =  true ;
    public static final boolean CONSTANTE_USADA_DIRETIVA_TEM_ZONA_DE_RADAR_NAO_USAR_DIRETO          =  true ;

    public static final boolean CONSTANTE_USADA_DIRETIVA_DIRETIVA_SOH_RODA_EM_JAPONES               =  true ;
    public static final boolean CONSTANTE_USADA_DIRETIVA_PARA_RCC_ARQUIVO_BAIXAR_SOH_RBC            =  true ;
    public static final boolean CONSTANTE_USADA_DIRETIVA_PARA_RCC_MENU_BAIXAR_NUVENS                =  true ;

    public static final boolean CONSTANTE_USADA_DIRETIVA_TEM_REFRESH_MARCACAO_NO_MODO_MARCACAOx    = true    ;
    public static final boolean CONSTANTE_USADA_DIRETIVA_REFRESH_PLACA_IMAGEM_VEL                   =  true;

    /**
     * Each click hook is a separate flag, all false here. Nothing in this class stops several from
     * being true at once, so enabling two hooks that act on the same click is possible.
     */
    public static final boolean DEBUG_CLICK_A_BLUE_ACCEPT               = false;
    public static final boolean DEBUG_CLICK_A_TX_GET_VERSION_APK        = false;
    public static final boolean DEBUG_CLICK_A_TX_PACK_RF                = false;
    public static final boolean DEBUG_CLICK_A_TX_RASTER_FORCADO         = false;
    public static final boolean DEBUG_CONECTAR_SERVER_LOCAL             = false;

    public static final boolean DEBUG_FORCA_SIMULADOR                   = false;
    public static final boolean DEBUG_CLICK_B_TX_DADOS_PROVA            = false;
    public static final boolean DEBUG_CLICK_B_MANDA_RF_AUTO             = false;
    public static final boolean DEBUG_CLICK_C_SYNC_HORA_GPS             = false;
    public static final boolean DEBUG_CLICK_B_LIST_ALARME               = false;
    public static final boolean DEBUG_CLICK_C_MANDA_RF_AUTO             = false;
    public static final boolean DEBUG_CLICK_D_RESPOSTA_RF               = false;
    public static final boolean DEBUG_CLICK_E_TX_DEVICES_NA_PROVA       = false;
    public static final boolean DEBUG_CLICK_D_TX_QUERO_DADOS_DEVICE     = false;
    public static final boolean DEBUG_CLICK_C_SHARE_LINK_RASTER         = false;
    public static final boolean DEBUG_CLK_SETA_HORA                     = false;
    public static final boolean DEBUG_CLICK_A_CRIALISTA_TRACK_BIG       = false;
    public static final boolean DEBUG_CLICK_C_TX_QUERO_NOVO_GPS_ID      = false;
    public static final boolean DEBUG_FORCA_POSICAO_A                   = false;
    public static final boolean DEBUG_FORCA_POSICAO_B                   = false;
    public static final boolean DEBUG_EDITA_NS_MUDAR_ANTENA             = false;
    public static final boolean CTE_DIRETIVA_RASTER_DEBUGx                  = false;

    public static final boolean DEBUG_BEEP_TX_DROID_PILOTO_A           = false;
    public static final boolean DEBUG_BEEP_RX_DROID_PILOTO             = false;


    public static final boolean CTE_BIPE_BEEP_AO_RX_KM                  = false;

    public static final boolean DEBUG_BATERIA                           = false;
    public static final boolean DEBUG_GAZELA                            = false;
    public static final boolean DEBUG_DISTANCIA_RF_NO_KNAV              = false;

    public static final boolean DEBUG_DESCONEXAO_LOG_FILE               = false;

    public static final boolean DEBUG_FAB_REFRESH                       = false;

    public static final boolean DEBUG_BDEUSEC                           = false;

    public static final boolean CTE_DEBUG_TEXT_ROADBOOK                 = false;


    public static final boolean DEBUG_HANDLER_VIDRO_ISOLADO            = false;

    public static final boolean CTE_DEBUG_TESTE_REC_AUDIO               = false;
    public static final boolean DEBUG_CAPTURA_EM_MILI_SEGx              = false;
    /**
     * Unlike the debug flags around it, this directive is true.
     */
    public static final boolean CTE_DIRETIVA_SELF_RALLY_COM_DADOS_ABERTOS_CUIDADOxxx = true;

    public static final boolean CTE_DEBUG_KNAV                       = false;
    /**
     * These three directives are true, while the debug flag just above them is false.
     */
    public static final boolean CTE_DIRETIVA_TEM_COXADA_DELAY        = true;
    public static final boolean CTE_DIRETIVA_RASTER_STATUS_COR_TEXTO_GPS= true;
    public static final boolean CTE_DIRETIVA_AVISA_DALLAS_PERDIDO    = true;

    public static final boolean DEBUG_BOTOES_STOP_HANDLER            = false;

    public static final boolean DEBUG_DIST_FAIXA                     = false;

    public static final boolean DEBUG_BOTOES_TX_GET_W                = false;
    public static final boolean DEBUG_BOTOES_COR_DIALOG              = false;
    public static final boolean DEBUG_BOTOES_COM_BLUE                = false;

    /**
     * Six families declare the same four suffixes, all false. When adding or removing a family,
     * keep all four suffixes so each family still offers the same set of switches.
     */
    public static final boolean CTE_REFRESH_TELA_____W_SIM               = false;
    public static final boolean CTE_REFRESH_TELA_____V_INIFIM            = false;
    public static final boolean CTE_REFRESH_TELA_____D_PROC              = false;
    public static final boolean CTE_REFRESH_TELA_____I_NAO               = false;

    public static final boolean CTE_REFRESH_CLOCKS_W_SIM               = false;
    public static final boolean CTE_REFRESH_CLOCKS_V_INIFIM            = false;
    public static final boolean CTE_REFRESH_CLOCKS_D_PROC              = false;
    public static final boolean CTE_REFRESH_CLOCKS_I_NAO               = false;

    public static final boolean CTE_REFRESH_EV_PMM_W_SIM               = false;
    public static final boolean CTE_REFRESH_EV_PMM_V_INIFIM            = false;
    public static final boolean CTE_REFRESH_EV_PMM_D_PROC              = false;
    public static final boolean CTE_REFRESH_EV_PMM_I_NAO               = false;


    public static final boolean CTE_REFRESH_SETADESL_W_SIM               = false;
    public static final boolean CTE_REFRESH_SETADESL_V_INIFIM            = false;
    public static final boolean CTE_REFRESH_SETADESL_D_PROC              = false;
    public static final boolean CTE_REFRESH_SETADESL_I_NAO               = false;

    public static final boolean CTE_REFRESH_KMIDEAL_W_SIM               = false;
    public static final boolean CTE_REFRESH_KMIDEAL_V_INIFIM            = false;
    public static final boolean CTE_REFRESH_KMIDEAL_D_PROC              = false;
    public static final boolean CTE_REFRESH_KMIDEAL_I_NAO               = false;

    public static final boolean CTE_REFRESH_VOZPMM_W_SIM               = false;
    public static final boolean CTE_REFRESH_VOZPMM_V_INIFIM            = false;
    public static final boolean CTE_REFRESH_VOZPMM_D_PROC              = false;
    public static final boolean CTE_REFRESH_VOZPMM_I_NAO               = false;

    /**
     * Private flags like this one can only be read by code inside this class, unlike the public
     * flags that other classes compile in directly.
     */
    private static final boolean CTE_DEBUG_FORCA_LOG_EM_ARQUIVO         = false;

    private static final boolean CTE_TEM_DEBUG_NO_TEXT_A                = false;
    private static final boolean CTE_TEM_DEBUG_GPS_TELA_DEBUG           = false;
    private static final boolean CTE_TEM_DEBUG_ERRO_LAP_NA_TELA         = false;
    /**
     * Public again from here, so other classes may reference these directly.
     */
    public static final boolean CTE_TEM_DEBUG_VISUAL_PROTECAO          = false;
    public static final boolean CTE_TEM_DEBUG_PROTECAO_ANDROID_MAIN    = false;
    public static final boolean CTE_TEM_DESCABELA_REFRESH_RB           = false;

    public static final boolean CTE_TEM_RXTX_FILE_BLUE                 = false;

    public static final boolean CTE_TEM_MODO_EQUIPAMENTO_DEBUG_GPS     = false;

    public static final boolean DEBUG_COXA_DECIMO                      = false;
    public static final boolean DEBUG_ACUMULDO_DOUBLE                  = false;


    private static final boolean  CTE_DEBUG_TMP_CAPTURADO = false;

    /**
     * Of this pair, only the new marking-mode directive is true.
     */
    public static final boolean CTE_DIRETIVA_TESTE_W                = false ;
    public static final boolean CTE_DIRETIVA_MODO_MARCACAO_NOVO     = true ;

    public static final boolean CTE_DIRETIVA_NOVAS_CORES            = false ;


    public static final boolean CTE_DIRETIVA_TESTE_RF_MODULE         = false;

    public static final boolean CTE_DIRETIVA_TESTE_MARCELO_APERTA_SEGURA_VEL = false;

    public static final boolean CTE_DIRETIVA_CANCELA_SEQUENCIA_CHECKIN   = false;


    public static final boolean CTE_DEBUG_MAIS_ENTRA_MODO_MARCACAO_VOZ  = false;
    public static final boolean CTE_DEBUG_RETRY_BLACKBOX                = false;
    public static final boolean CTE_DEBUG_TESTE_FINAL_REFRESH_RB        = false;
    public static final boolean CTE_DEBUG_MOSTRA_RB_AREAS               = false;

    public static final boolean CTE_DITETIVA_TESTE_FORCA_SYNC           = false ;

    public static final boolean CTE_DIRETIVA_DEBUG_SENHAACESSO_DATA     = false;


    public static final boolean CTE_DIRETIVA_ORG_POPUP_TRATA_BOTOEIRA   = false;

    private static final boolean CTE_DEBUG_RESPOSTA_VIDROx          = false;

    // origem de cada pedido de ajuste da posicao
    private static final int CTE_SET_POS_ORIGEM_DEBUG_CLICK     = 0;
    /**
     * Position-origin codes run from 0 to 10 with no gaps, including the one whose name uses TRAVA
     * instead of ORIGEM. Each value therefore identifies exactly one origin, and a new origin
     * needs an unused value such as 11 to stay distinct. These are plain ints, so the compiler
     * does not stop a value outside the set from being passed.
     */
    private static final int CTE_SET_POS_ORIGEM_LOOP_REFRESH_MAIN = 1;
    private static final int CTE_SET_POS_ORIGEM_RB_TRAVADO      = 2;
    private static final int CTE_SET_POS_ORIGEM_INIT_BSE        = 3;
    private static final int CTE_SET_POS_ORIGEM_POS_INSERE_PC  = 4;
    private static final int CTE_SET_POS_ORIGEM_POS_INSERE_REF  = 5;

    /**
     * Its name breaks the ORIGEM pattern, but its value, 6, sits inside the same 0-to-10 sequence.
     */
    private static final int CTE_SET_POS_TRAVA_FROM_RB_VOLTAR   = 6;
    private static final int CTE_SET_POS_ORIGEM_APONTADOR_CLICK = 7;
    private static final int CTE_SET_POS_ORIGEM_FIM_MARCACAO = 8;

    private static final int CTE_SET_POS_ORIGEM_VOLTAR_GONE_RB  = 9;

    private static final int CTE_SET_POS_ORIGEM_RefreshRoadBook = 10;

    private static final int CTE_DIVIDE_APONTADOR_CLICK = 2;

    // origem de cada pedido de refresh
    private static final int CTE_REFRESH_FROM_REINICIA_NAVEGACAO = 2;
    /**
     * Refresh-origin codes run from 2 to 23, and 0 and 1 are not used. Values 2 through 10
     * coincide with the position-origin codes above, so an int on its own does not show which set
     * it came from. Keep the two kinds in separate parameters or variables.
     */
    private static final int CTE_REFRESH_FROM_SIMULADOR_GPS = 3;
    private static final int CTE_REFRESH_FROM_ID_SEC_DROID_INTERNOx = 4;
    private static final int CTE_REFRESH_FROM_ID_SEC_DO_DROID_PILOTO = 5;
    private static final int CTE_REFRESH_FROM_POS_CONFIG = 6;
    private static final int CTE_REFRESH_FROM_FIM_AUTO_LAP = 7;
    private static final int CTE_REFRESH_FROM_INI_AUTO_LAP = 8;
    private static final int CTE_REFRESH_FROM_DISPARO_TRECHO = 9;
    private static final int CTE_REFRESH_FROM_RX_KIT_PILOTO_OUTRO_DROID = 10;
    private static final int CTE_REFRESH_FROM_COLOSSO_EVO_VIA_EVO_LINK = 11;
    private static final int CTE_REFRESH_FROM_SELF_DISPLAY = 12;
    private static final int CTE_REFRESH_FROM_SETA_RECEPTIVA_MANUAL = 13;
    private static final int CTE_REFRESH_FROM_ANTENA_GPS_HODOM_INTERNO_DROID = 14;
    private static final int CTE_REFRESH_FROM_INDEFINIDO_HODOM = 15;
    private static final int CTE_REFRESH_FROM_SENSORBLUE_HODOM = 16;
    private static final int CTE_REFRESH_FROM_SIMULADOR_HODOM = 17;
    private static final int CTE_REFRESH_FROM_COLOSSO_EVO_VIA_SENSORBLUE = 18;
    private static final int CTE_REFRESH_FROM_SELF_MOVE = 19;
    private static final int CTE_REFRESH_FROM_REFRESH_ROAD_BOOK_ANTIGO = 20;
    private static final int CTE_REFRESH_FROM_ID_SEC_DROID_INTERNO_COMPARADO = 21;
    private static final int CTE_REFRESH_FROM_ON_DEU_SEC_FUNCTION = 22;
    private static final int CTE_REFRESH_FROM_HODOM_GPS_DO_NANO_BOX = 23;


    /**
     * Of these directives, factory tests are off while the printer and clock-chip directives are
     * on.
     */
    public static final boolean CTE_DIRETIVA_TESTES_FABRICA             = false  ;

    public static final boolean CTE_DIRETIVA_TEM_IMPRESSORAx               = true  ;

    public static final boolean CTE_DIRETIVA_TEM_CHIP_RELOGIO =                  true  ;


    /**
     * These logging directives are private, final and false. Because they are final, no code can
     * switch file or logcat logging on at run time; only editing the value and rebuilding does.
     */
    private static final boolean CTE_DIRETIVA_log_txt_Fabrica       = false;

    private static final boolean CTE_DIRETIVA_log_EM_ARQUIVO        = false;
    private static final boolean CTE_DIRETIVA_log_txt_User          = false;

    private static final boolean CTE_DIRETIVA_LOGCAT_ELAPSED        = false;

    /**
     * Public again, so other classes can read the timer-logging and debugger-logging switches.
     */
    public static final boolean CTE_LOG_CATCH_TIMERS                = false;


    public static final boolean CTE_DIRETIVA_log_Debugger_LogCath   = false;

    public static final boolean  DEBUG_E_SOM_MIXED                  = false;

    public static final boolean CTE_DEBUG_AVISO_TOAST_DEBUG     = false  ;
    public static final boolean CTE_DEBUG_APAGAR_CAMPO          = false  ;

    /**
     * Each phone constant pairs with the name constant that has the same suffix. Edit each pair
     * together so every name stays with its number. Two layouts appear: a nine-digit form with a
     * dot after the first digit, and an eight-digit form.
     */
    public static final String CTE_FONE_INDEFINIDO            = "(99)9.9999-9999";
    public static final String CTE_NOME_INDEFINIDO            = "Pto Venda Indefinido";

    public static final String CTE_FONE_BOKA                    = "(32)9.0000-0101";
    public static final String CTE_NOME_BOKA                    = "Paulo Ribeiro (Alfa)";

    public static final String CTE_FONE_GUAZELLI                = "(54)9.0000-0102";
    public static final String CTE_NOME_GUAZELLI                = "Renato Almeida";

    public static final String CTE_FONE_BORAZO                  = "(42)9.0000-0103";
    public static final String CTE_NOME_BORAZO                  = "Fabio Nunes";

    public static final String CTE_FONE_GAZELA                  = "(11)9.0000-0104";
    public static final String CTE_NOME_GAZELA                  = "Luis Moreira";

    public static final String CTE_FONE_CASCAES                 = "(48)9.0000-0105";
    public static final String CTE_NOME_CASCAES                 = "Rafael Costa Pinto";


    public static final String CTE_FONE_DIB                  = "(12)9.0000-0106";
    public static final String CTE_NOME_DIB                  = "Jorge Lima (Beta)";

    public static final String CTE_FONE_LAZARETTI              = "(55)9.0000-0107";
    public static final String CTE_NOME_LAZARETTI              = "Tiago Rocha";

    /**
     * This pair and the next have identical phone strings, so a lookup by phone cannot tell them
     * apart; only the name differs.
     */
    public static final String CTE_FONE_TOTEM                   = "(11)0000-0100";
    public static final String CTE_NOME_TOTEM                   = "Exemplo";

    public static final String CTE_FONE_ENGENHARIA              = "(11)0000-0100";
    public static final String CTE_NOME_ENGENHARIA              = "Exemplo Sistemas";


    public static final String CTE_GABINETE_PRETO_DESCRICAO     = "gabinete Preto";

    private static final int CTE_QTDE_USO_MOSTRA_MSG_PROPAGANDA = 3;

    /**
     * The thresholds read as version.revision: suggested 3.0, minimum 2.8 and released minimum
     * 3.2. Ordering such pairs means comparing the version first and the revision only on a tie,
     * so 2.9 sits below 3.0 even though 9 is greater than 0. A device at 3.1 meets the 2.8 minimum
     * and the 3.0 suggestion but falls below the 3.2 released minimum. Note that the suggested
     * pair sits lower than the released minimum pair.
     */
    private static final int CTE_SUGERIDA_SENSORBLUE_INCLUSIVE_VERSAO = 3;
    private static final int CTE_SUGERIDA_SENSORBLUE_INCLUSIVE_REVISAO = 0;


    private static final int CTE_MINIMA_SENSORBLUE_INCLUSIVE_VERSAO = 2;
    private static final int CTE_MINIMA_SENSORBLUE_INCLUSIVE_REVISAO = 8;

    private static final int CTE_MINIMA_SENSORBLUE_INCLUSIVE_LIBERADA_VERSAO = 3;
    private static final int CTE_MINIMA_SENSORBLUE_INCLUSIVE_LIBERADA_REVISAO = 2;


    public static final boolean CTE_DESABILITA_MUDANCA_AUTO             = false;


    public static final boolean CTE_DEBUG_LYOUT_LISTA_W_DEBUG           = false;
    public static final boolean CTE_DEBUG_ENTRA_SIMULADOR               = false;
    public static final boolean CTE_DEBUG_FORCA_PANE_SIMULADOR          = false;

    public static final boolean CTE_DEBUG_BTN_SIMULADOR_ENTRA_MARCACAO_VOZ = false;

    public static final boolean CTE_DEBUG_QUIRELA_SENSOR                = false;

    public static final boolean CTE_DEBUG_STATUS_RX_CONFIG_W                = false;


    public static final boolean CTE_MOSTRA_TNAV_DECIMOxxx = false;


    public static final boolean CTE_DIRETIVA_MENU_DE_TESTE               = false ;

    public static final boolean CTE_DIRETIVA_MAKER_APP_AUTO_TESTE_LOMG_CLICK_OTA       = false;


    public static final boolean  CTE_DIRETIVA_AVISO_VERSAO_BETA   = false;

    public static final boolean  DEBUG_CRIA_LISTA_AUTOW_FICTICIA   = false;
    public static final boolean  DEBUG_CRIA_ARQUIVO_LEVANTA_AMOSTRA_CONTROLADA   = false;
    public static final boolean  DEBUG_ESTADO_MAQUINA_DEU_SEC = false;



    private static final String ASSET_NAME = "pdf-sample.pdf";
    public static final int BUFFER_SIZE_SHARE = 1024;
    /**
     * application/octet-stream is the standard MIME type for arbitrary binary data, so an app
     * receiving shared content gets no hint of its format from this type.
     */
    private static final String CTE_MIME_TYPE_BINARY_OCTET = "application/octet-stream";
    private static final String CTE_PASTA_TEMPORARIA_PARA_SHARE_EM_CACHE = "Totem";

    private static final boolean CTE_ABRE_ESPACO_DEBUG_TELAx = false;




    /**
     * The access levels are the distinct values 1 and 2. An int field left at its default of 0
     * matches neither, so it reads as neither user nor factory.
     */
    public static final int CTE_NIVEL_USER                      = 1;
    public static final int CTE_NIVEL_FABRICA                   = 2;

    // antecedencia, em dias, dos avisos de vencimento
    public static final int CTE_DIAS_AVISAR_APODRECE            = 30;
    /**
     * Licence warnings start 40 days ahead, ten days earlier than the 30-day warning declared just
     * above.
     */
    public static final int CTE_DIAS_AVISAR_LICENCA             = 40;




    /**
     * The printer's int tag and its name prefix are declared together; change them as a pair so
     * they keep describing the same device kind.
     */
    public static final int CTE_BLUE_TAG_I_Impressora             = 9;
    public static final String CTE_PREFIXO_BLUE_I_Impressora        = "(Prn)-";





    /**
     * These three startup click flags are all false.
     */
    public static final boolean DEBUG_CLICK_A_INI_IND_BEEPS                 = false;
    public static final boolean DEBUG_CLICK_B_INI_IND_VOZ                   = false;
    public static final boolean DEBUG_CLICK_C_INI_IND_NUMERO                = false;

    public static final boolean AVISO_FORA_DE_LINHA                          = false;



    /**
     * Text counters and beep flags for debugging, all false, so none of the counting or beeping
     * they guard runs in this build.
     */
    public static final boolean DEBUG_CONTA_DESCONEXAO_TEXT_B               = false;
    public static final boolean DEBUG_CONTAR_BOTOEIRA_TEXT_B                = false;

    public static final boolean DEBUG_BEEP_REFRESH                          = false;

    public static final boolean DEBUG_BEEP_ID_SEC                           = false;
    public static final boolean DEBUG_BEEP_RAPIDO_BOTOEIRA                  = false;

    public static final boolean DEBUG_BIPE_HISTERESE                         = false;


    /**
     * Spell these identifiers exactly as declared when referencing them.
     */
    public static final boolean DEBUG_CLICK_B_BLUE_COONECT               = false;
    public static final boolean DEBUG_CLICK_C_BLUE_COONECT               = false;
    public static final boolean DEBUG_CLICK_A_ANALISA_LISTA              = false;

    /**
     * These B, C and D click flags reuse letters already taken by earlier click flags, so the
     * letter alone does not pick out a hook; only the full name does.
     */
    public static final boolean DEBUG_CLICK_B_APAGAR_SENHA_SELF          = false;
    public static final boolean DEBUG_CLICK_C_MOSTRA_DADOS_TOKEN_FILE    = false;
    public static final boolean DEBUG_CLICK_D_LER_TOKEN_FILE             = false;

    public static final boolean DEBUG_CLICK_E_SALVAR_WEB_CHECKIN         = false;

    /**
     * The last flag, false like the rest of this group. The class body holds only fields, so all
     * of its effect comes through the values other code reads.
     */
    public static final boolean DEBUG_CLICK_D_PROX_SOM                 = false;

}
