/*
 * Builds the numeric editor and confirmation screens and the timed notices that drive a
 * distance-tracking navigation screen, all through the single shared editor edtCustomMain. Each
 * screen fills a TRegEditorCfg, opens the editor with an id from EnumEditorOuEdiWaitID, and reacts
 * in the listener's onOk or onCancel by calling into the static HodomController, the auto-lap
 * cancel path or the generic function dispatcher. Correction screens take a TRegLogCorrecao whose
 * capture was made before the editor opened, so the values confirmed belong to the moment of the
 * click. The static fields (odometer controller, RegDados, UiVw, RegUserDig and the editor) must
 * be set before any of these methods run.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.afer.TRegTresTextos;
import br.com.talverel.appTotemBase.autoLap.TRegAutoLap;
import br.com.talverel.appTotemBase.calculos.Busca;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.calculos.TCalculoUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.constante.EnumEditorOuEdiWaitID;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.ERoadFileUtil;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.editorrotinas.EnumQtdeCamposTelaConfirmacao;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.AutoW.TRegLogCorrecao;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libEditorGenerico.EnumEditorCancelOrigem;
import br.com.talverel.libEditorGenerico.EnumOpcoesLayoutTeclado;
import br.com.talverel.libEditorGenerico.EnumTeclaEditor;
import br.com.talverel.libEditorGenerico.EnumTipoEdicaoCustom;
import br.com.talverel.libEditorGenerico.OnDlgEdtCustomListener;
import br.com.talverel.libEditorGenerico.TRegEditorCfg;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnToastTotemListener;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.roadBook.TRegUserDig;

public class MainActivity extends Activity
{
  
  /**
   * Context used for the confirmation dialogs and timed notices; the password and trecho editors
   * pass the activity itself instead.
   */
  private Context mContext;
  /**
   * Feeds the editor configurations and sets the notice area and its vertical position; it must be
   * filled before any dialog or notice is built.
   */
  private DisplayMetrics displayMetrics;  //Dados de resolução do aparelho
  /**
   * Base spacing for the notices: twice this value is both the horizontal offset and the step
   * between notice heights.
   */
  private int iPx10mm; //10mm em px
  
  /**
   * Supplies the coloured 3D backgrounds chosen per notice type.
   */
  private BtnBmp mBtnBmp;
  /**
   * Computes the visible error and the correction to apply for the confirmation screen.
   */
  private TAutoWController mAutoWController;
  /**
   * Auto-lap state; its visual odometer value is the headline of the auto-lap waiting screen.
   */
  private TRegAutoLap RegAutoLap = new TRegAutoLap() ;

  /**
   * Static, so every instance shares one controller; it captures the current reading and finishes
   * or calibrates the odometer after a confirmation.
   */
  public static HodomController mHodomControl;
  /**
   * Shared data; the trecho editor reads the apparent trecho index from it.
   */
  public static TRegDados RegDados;
  /**
   * Shared screen data; it maps an applied correction to the background colour of the confirmation
   * value.
   */
  public static TelaUIRam UiVw;
  
  /**
   * One editor instance shows every dialog here, so opening a new screen reuses the same object;
   * it starts null and must be created before use.
   */
  private static DlgEdtCustom edtCustomMain = null;
  
  /**
   * Holds the typed password and is saved to the file named by ERoadFileUtil.fileNameUserDig.
   */
  private static TRegUserDig RegUserDig;

 
  /**
   * Asks for the organiser's access password, stores and saves it, then shows a notice or an error
   * depending on whether access was granted.
   */
  public void DialogDigitaSenhaAcessoArquivo() {
    
    TRegEditorCfg cfgEditor = EditorUtils.getCfgEditorNumerosPadrao(this, displayMetrics, "Senha divulgada pelo organizador");
    
    String strI;
    strI = "99999";
    
    // Opens with initial value 0; only onOk acts, so cancelling leaves the stored password
    // unchanged.
    edtCustomMain.ShowEditor(0, strI, cfgEditor, EnumEditorOuEdiWaitID.CTE_EDITOR_SENHA_ARQUIVO.getIdx(), new OnDlgEdtCustomListener() {
      @Override
      public void onOk(int iResult_valor, EnumOrigemBotaoClick enumOrigemBotaoClick, Object objExtra) {
        // The typed value is stored and written to file before getSenhaAcessoLiberada is read, so
        // the check and the saved file both see the new entry.
        RegUserDig.setiSenhaDigitada(iResult_valor);

        //Salva dados em registro 
        RegUserDig.SalvaRamEmArquivo(ERoadFileUtil.fileNameUserDig);

        if ( RegUserDig.getSenhaAcessoLiberada() == true ) {
          // The hex text is turned into display text by HexaDisplayToString and shown as a notice
          // when access is granted.
          String str = StringUtilTotem.HexaDisplayToString("53656E6861204F6B2E0A41636573736F20636F6D706C65746F206C6962657261646F2E");
          Dlgs.ShowAviso(MainActivity.this, str, null);
          
        } else {
          // Same conversion, shown as an error when access is not granted.
          String str = StringUtilTotem.HexaDisplayToString("53656E686120696E636F72726574612E");
          Dlgs.ShowErro(MainActivity.this, str, null);
        }
        
        // Runs after either outcome, so the main UI is told about the attempt whether the password
        // was right or wrong.
        sendMsg_What_Obj_ParaMainUI(29, "Pos digitacao senha oculta");

      }
      
      @Override
      public void onCancel(EnumEditorCancelOrigem enumOrigemCancel) {
      }
      
      @Override
      public void onVoltaCampo() {
      }
      
      @Override
      public void onClickEmAlgo(EnumTeclaEditor enumTeclaEditor, EnumOrigemBotaoClick enumBtn) {
      }
    });
    
  }
  
  
  /**
   * Lets the navigator type a trecho number to trigger; the reading is captured before the editor
   * opens and handed to DisparaTrechoNumeroDigitado_CancelaNaveg_SePrecisar on OK.
   */
  public void EDITA_TRECHO_DialogoDigitaNumTrcNavegador(DisplayMetrics displayMetrics) {
    // Final so the anonymous listener can pass the same correction log on OK.
    final TRegLogCorrecao RegLogCorrecaoTrecho;
    
    TRegBotaoECaptura RegBotaoECaptura = new TRegBotaoECaptura();
    // Marks the click as coming from the screen glass so the capture and later log record that
    // origin.
    RegBotaoECaptura.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO); //Marca que é do vidro que chamou
    
    // Fills the capture record inside RegBotaoECaptura now, so the reading belongs to the moment
    // the editor was opened, not to when the number is confirmed.
    mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(RegBotaoECaptura.getRegCapture()); // Usa obj "RegBotaoECaptura" com getRegCapture() do proprio dentro
    RegLogCorrecaoTrecho = new TRegLogCorrecao(EnumTipoKmCorrecao.CTE_KM_LOG_KM_DISPARAR_TRECHOxx);
    RegLogCorrecaoTrecho.setRegPtoFisicoBotECapt(RegBotaoECaptura);
    
    int iIndTrcAparente = RegDados.getRegTrcKmAparente().getiIndTrcAparente();
    // The suggestion starts at the current apparent index; on the last trecho it is not advanced,
    // so it never points past the list.
    int iNumTrechoParaSugerir = iIndTrcAparente;
    
    //Se não for último trecho acrescenta 1
    if (LibERoadFacade.EhUltimoTrecho(iIndTrcAparente) == false) {
      // Example: with index 4 and not the last trecho the suggestion becomes 5, and the editor
      // below opens with 6.
      iNumTrechoParaSugerir = iIndTrcAparente + 1;
    }
    
    String strInfoAfericao = "";
    // When a calibration trecho exists the title adds a hint that 0 is also a valid entry.
    if (Busca.isTemTrechoAfericao())
      strInfoAfericao = " (0=SNAV)";
    
    TRegEditorCfg cfgEditor = EditorUtils.getCfgEditorNumerosPadrao(this, displayMetrics, //
        "Trecho ( 1 à " + LibERoadFacade.getListaRegTrcSize() + " )" + strInfoAfericao);
    
    cfgEditor.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC);
    
    cfgEditor.setOpOpcoesLayout(EnumOpcoesLayoutTeclado.CTE_TEC_A_SIMPLESREDUZIDO_B_NUMGDE);
    
    // Opens with the suggestion plus one; cancelling does nothing, so no trecho is triggered.
    edtCustomMain.ShowEditor(iNumTrechoParaSugerir + 1, "999", cfgEditor, EnumEditorOuEdiWaitID.CTE_EDITOR_TRECHO.getIdx(), new OnDlgEdtCustomListener() {
      @Override
      public void onOk(int iResult_valor, EnumOrigemBotaoClick enumOrigemBotaoClick, Object objExtra) {
        DisparaTrechoNumeroDigitado_CancelaNaveg_SePrecisar(iResult_valor, RegLogCorrecaoTrecho);
        
      }
      
      @Override
      public void onCancel(EnumEditorCancelOrigem enumOrigemCancel) {
      }
      
      @Override
      public void onVoltaCampo() {
      }
      
      @Override
      public void onClickEmAlgo(EnumTeclaEditor enumTeclaEditor, EnumOrigemBotaoClick enumBtn) {
      }
    });
    
  }
  

  public void TelaConfirmacao_CalculaErroInterno(final EnumEditorOuEdiWaitID parOpQuemConfirma, final TRegLogCorrecao RegLogCorrecao) {
    
    String strM;


    // Must run first: the applied correction and the ratio read just below come from the
    // calculation this call stores in RegLogCorrecao.
    mAutoWController.Calcula_ESalvaDentro_ErroVisivel_E_CorrAplicar(RegLogCorrecao, false);
    
    EnumQtdeCamposTelaConfirmacao opQtdeCampos = EnumQtdeCamposTelaConfirmacao.CTE_TELA_CONFIRMA_TRES_CAMPOS_DUAS_TECLAS;
    String strTituloPrincipal = "";
    String strDescricao_EmBaixoTituloPrincipal = "";
    String strDescricao_EmBaixo2 = "";

    TRegTresTextos RegTresTextos = new TRegTresTextos();

    // Applied correction in absolute metres; it is shown as the main value and also picks the
    // background colour for the correction cases.
    double  dCorrecaoAplicada_De_DHi_Pra_ParaSobre_DExata = RegLogCorrecao.getRegErroKmTodos().getRegDadosCalc().getdCorrecaoAplicadaMetroAbsolutoDecimal();
    // Same formula as dSugestaoW in the calibration case: metres per km with sign, taken from the
    // ratio of the exact distance to the measured one.
    double  dSugestaoW_Obsoleto_Virar_aQTR_LOG_AUTO_LAP = TCalculoUtils.MPorKmComSinal_From_PorcCont_DExata_Sobre_DMedida(RegLogCorrecao.getRegErroKmTodos().getRegDadosCalc().getRegAferCalc().getdRazaoDExata_Por_DMedida());
    
    // Os valores vao para os textos da tela; os titulos vao para a configuracao do editor
    switch (parOpQuemConfirma) {
    // Calibration shows three fields: the new or suggested W, the plain m/km suggestion, and the
    // current W or GPS factor.
    case CTE_CONFIRMA_AFERE:
      opQtdeCampos = EnumQtdeCamposTelaConfirmacao.CTE_TELA_CONFIRMA_TRES_CAMPOS_DUAS_TECLAS;
      
      strTituloPrincipal = "NOVO W";
      strDescricao_EmBaixoTituloPrincipal = "VAI MARCAR";
      strDescricao_EmBaixo2 = "W ATUAL";
      
     double dSugestaoW = TCalculoUtils.MPorKmComSinal_From_PorcCont_DExata_Sobre_DMedida(RegLogCorrecao.getRegErroKmTodos().getRegDadosCalc().getRegAferCalc().getdRazaoDExata_Por_DMedida());
     double dAFER_Novo_Ou_Sugerido = RegLogCorrecao.getRegErroKmTodos().getRegDadosCalc().getRegAferCalc().getdAFER_Novo_Ou_Sugerido();

     double dW_Ou_Fator_AtualGPS = RegLogCorrecao.getRegPtoFisicoBotECapt().getRegCapture().getdW_Ou_FatorGPS();
      
      // Both W texts are formatted with the calibration type of the capture's odometer origin, so
      // a GPS factor and a W use the format of that source.
      strM = FormataNavTotem.strW_Ou_Fator(dAFER_Novo_Ou_Sugerido, RegLogCorrecao.getRegPtoFisicoBotECapt().getRegCapture().getOpOrigemHodom().getOpTipoAfericao());

      RegTresTextos.setStrTextMain(strM);
      
      RegTresTextos.setStrTextSegundo(FormataNavTotem.strMPorKmComSinal_TrataNDx(dSugestaoW, Model.getPreferences().getOpWFinoPrecisao().getOpCasasDecimais(), "m/km")); //Puro

      strM = FormataNavTotem.strW_Ou_Fator(dW_Ou_Fator_AtualGPS, RegLogCorrecao.getRegPtoFisicoBotECapt().getRegCapture().getOpOrigemHodom().getOpTipoAfericao());

      RegTresTextos.setStrTextTerceiro(strM);
      
      break;

    
    // The three correction cases below share a two-field layout: applied metres as the main value
    // and the fine W suggestion as the second; only the title differs.
    case CTE_CONFIRMA_AUTO_LAP: 
      opQtdeCampos = EnumQtdeCamposTelaConfirmacao.CTE_TELA_CONFIRMA_DOIS_CAMPOS_DUAS_TECLAS;
      
      RegTresTextos.setStrTextMain(FormataNavTotem.StrCorrecaoAbsolutaEmMetrosAplicada(dCorrecaoAplicada_De_DHi_Pra_ParaSobre_DExata, "m", Model.getPreferences().getOpTipoConfirmarCorrecao().getOpCasasDecimais()));
      RegTresTextos.setStrTextSegundo(FormataNavTotem.strMPorKmComSinal_TrataNDx(dSugestaoW_Obsoleto_Virar_aQTR_LOG_AUTO_LAP, Model.getPreferences().getOpWFinoPrecisao().getOpCasasDecimais(), "m/km")); //Puro
      
      strTituloPrincipal = "AUTOLAP - CORRECAO APLICAR ( m )";
      strDescricao_EmBaixoTituloPrincipal = "SUGESTAO DE W FINO";
      strDescricao_EmBaixo2 = "";
      
      break;
      
    case CTE_CONFIRMA_LAPx: 

      opQtdeCampos = EnumQtdeCamposTelaConfirmacao.CTE_TELA_CONFIRMA_DOIS_CAMPOS_DUAS_TECLAS;
      
      RegTresTextos.setStrTextMain(FormataNavTotem.StrCorrecaoAbsolutaEmMetrosAplicada(dCorrecaoAplicada_De_DHi_Pra_ParaSobre_DExata, "m", Model.getPreferences().getOpTipoConfirmarCorrecao().getOpCasasDecimais()));
      RegTresTextos.setStrTextSegundo(FormataNavTotem.strMPorKmComSinal_TrataNDx(dSugestaoW_Obsoleto_Virar_aQTR_LOG_AUTO_LAP, Model.getPreferences().getOpWFinoPrecisao().getOpCasasDecimais(), "m/km")); //Puro
      
      strTituloPrincipal = "LAP - CORRECAO APLICAR ( m )";
      strDescricao_EmBaixoTituloPrincipal = "SUGESTAO DE W FINO";
      strDescricao_EmBaixo2 = "";

      break;
      
    case CTE_CONFIRMA_ESTOU_AQUI:
      opQtdeCampos = EnumQtdeCamposTelaConfirmacao.CTE_TELA_CONFIRMA_DOIS_CAMPOS_DUAS_TECLAS; //Metro absoluto
      RegTresTextos.setStrTextMain(FormataNavTotem.StrCorrecaoAbsolutaEmMetrosAplicada(dCorrecaoAplicada_De_DHi_Pra_ParaSobre_DExata, "m", Model.getPreferences().getOpTipoConfirmarCorrecao().getOpCasasDecimais()));
      RegTresTextos.setStrTextSegundo(FormataNavTotem.strMPorKmComSinal_TrataNDx(dSugestaoW_Obsoleto_Virar_aQTR_LOG_AUTO_LAP, Model.getPreferences().getOpWFinoPrecisao().getOpCasasDecimais(), "m/km")); //Puro
      
      strTituloPrincipal = "ESTOU - CORRECAO APLICAR ( m )";
      strDescricao_EmBaixoTituloPrincipal = "SUGESTAO DE W FINO";
      strDescricao_EmBaixo2 = "";
      
      break;
      
    // An unknown caller shows an error but still goes on to open the editor with the initial
    // two-field setting and empty titles and texts.
    default:
      Dlgs.ShowErro(mContext, "Erro Quem confirma", null);
      break;
    }
    
    TRegEditorCfg cfgEditor = EditorUtils.getCfgEditorWaitTelaConfirmacao(mContext, displayMetrics, opQtdeCampos, strTituloPrincipal, strDescricao_EmBaixoTituloPrincipal, strDescricao_EmBaixo2);
    
    
    // Only the correction cases get black text on a background coloured by the size of the applied
    // correction; calibration keeps the editor's default colours.
    switch (parOpQuemConfirma) {
    case CTE_CONFIRMA_LAPx:
    case CTE_CONFIRMA_AUTO_LAP:
    case CTE_CONFIRMA_ESTOU_AQUI: // Marca fundo 
      cfgEditor.getRegCfgLegenda_Main().setiLegendaTextColor(Color.BLACK);
      cfgEditor.setiTextoMainTextColor(Color.BLACK);
      cfgEditor.getRegBordaCfgTextoMain().setiCor_FundoShape( UiVw.getiColorCorrecaoAplicadaAbsoluto(dCorrecaoAplicada_De_DHi_Pra_ParaSobre_DExata));
      break;

    default:
      break;
    }
    
    
    final TRegTresTextos RegTresTextos_FORA = RegTresTextos;

    
    // Opens with an empty initial text; the three prepared texts are written into the editor after
    // this call.
    edtCustomMain.ShowEditor(0, "", cfgEditor, parOpQuemConfirma.getIdx(), new OnDlgEdtCustomListener() {
      @Override
      public void onOk(int iResult_valor, EnumOrigemBotaoClick enumOrigemBotaoClick, Object objExtra) {
        switch (parOpQuemConfirma) {
        // Auto-lap is cancelled before the odometer is finished, with the auto-lap origin.
        case CTE_CONFIRMA_AUTO_LAP: //Cancela auto lap
          FUNC_AUTO_LAP_CANCELAR_ViaHandler(true);
          mHodomControl.FUNC_Finaliza_Hodom_From_RegLogCorrecao(RegLogCorrecao, EnumOrigemCmdSns.CTE_CMD_FROM_AUTO_LAP, false);
          break;

        case CTE_CONFIRMA_LAPx:
          mHodomControl.FUNC_Finaliza_Hodom_From_RegLogCorrecao(RegLogCorrecao, EnumOrigemCmdSns.CTE_CMD_FINALIZA_AUTO_LAP_FROM_VIDRO, false);
          break;
          
        case CTE_CONFIRMA_ESTOU_AQUI:
          mHodomControl.FUNC_Finaliza_Hodom_From_RegLogCorrecao(RegLogCorrecao, EnumOrigemCmdSns.CTE_CMD_FROM_DisparaTrecho_Navegador_TRC_PLUS_KM_APONTADOR_FROM_VIDRO, false);
          break;

        // Calibration concludes for all through a separate path instead of finishing the odometer.
        case CTE_CONFIRMA_AFERE:
          mHodomControl.FUNC_AFERE_CONCLUIR_Para_Todos(RegLogCorrecao, EnumOrigemCmdSns.CTE_CMD_FROM_FIM_AFER);
          break;
          
        default:
          Dlgs.ShowErro(mContext, "Erro Quem confirma", null);
          break;
        }
        
      }
      
      @Override
      public void onCancel(EnumEditorCancelOrigem enumOrigemCancel) {
        
        // Only auto-lap reacts to cancel, by cancelling the auto-lap; other cases just close.
        switch (parOpQuemConfirma) {
        case CTE_CONFIRMA_AUTO_LAP:
          FUNC_AUTO_LAP_CANCELAR_ViaHandler(true); //Cancela
          break;
          
        default:
          break;
        }

        
      }
      
      @Override
      public void onVoltaCampo() {
        
      }
      
      @Override
      public void onClickEmAlgo(EnumTeclaEditor enumTeclaEditor, EnumOrigemBotaoClick enumBtn) {
        
      }
    });
    
    // The third text stays empty except in the calibration case, where it carries the current W.
    edtCustomMain.setTextMain_E_Editor(RegTresTextos_FORA.getStrTextMain());
    edtCustomMain.setTextSegundo(RegTresTextos_FORA.getStrTextSegundo());
    edtCustomMain.setTextTerceiro(RegTresTextos_FORA.getStrTextTerceiro());

    
  }
  
  
  /**
   * Waiting screen for auto-lap: shows the visual odometer value where the lap will trigger and,
   * on OK, hands a capture to the auto-lap conclude function.
   */
  public void TelaAutoLapEdiWaitAguardaOK_Na_ReferenciaQueVaiChegar() {
    
    
    String strTituloPrincipal;

    TRegTresTextos RegTresTextos = new TRegTresTextos();

    // The km value is formatted with the digit layout set in the preferences for typing km.
    strTituloPrincipal =  FormatacoesUtils.IntKmToStr(RegAutoLap.getiHodomVisual(), Model.getPreferences().getOpDigitarKmCasas().getOpKmFormat());
    
    RegTresTextos.setStrTextMain(strTituloPrincipal);
    RegTresTextos.setStrTextSegundo(""); //Não usa
    
    TRegEditorCfg cfgEditor = EditorUtils.getCfgEditorWaitTelaConfirmacao(mContext, displayMetrics, 
        EnumQtdeCamposTelaConfirmacao.CTE_TELA_CONFIRMA_DOIS_CAMPOS_DUAS_TECLAS,
        "AUTO LAP EM:", 
        "REGRESSIVO", 
        "");
    
  
    final TRegTresTextos RegTresTextos_FORA = RegTresTextos;

    
    edtCustomMain.ShowEditor(0, "", cfgEditor, EnumEditorOuEdiWaitID.CTE_EDITOR_AUTO_LAP_AGUARDA_REFERENCIA_CHEGAR.getIdx(), new OnDlgEdtCustomListener() {
      @Override
      public void onOk(int iResult_valor, EnumOrigemBotaoClick enumOrigemBotaoClick, Object objExtra) {

          // Starts from a fresh record tagged with the button origin; it is kept if no extra
          // record arrives.
          TRegBotaoECaptura RegBotaoECaptura = new TRegBotaoECaptura();
          RegBotaoECaptura.setOpOrigemBotaoClick(enumOrigemBotaoClick);

          try {
            // Without an extra record the current pointer reading is captured now; otherwise the
            // record passed by the editor is used as it is.
            if (objExtra == null) {
              mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(RegBotaoECaptura.getRegCapture()); // Preenche objeto com dados atuais do apontador
            } else {
              RegBotaoECaptura = (TRegBotaoECaptura) objExtra;
            }
          } catch (Exception e) {
          }

          ExecutaFuncao_FuncaoID(
              EnumFuncaoID.CTE_FUNCAO_ID_AUTOLAP_CONCLUIR_ABRIR_CONFIRMACAO_SE_PRECISAR,
              false, 
              RegBotaoECaptura);
        
      }
      
      @Override
      public void onCancel(EnumEditorCancelOrigem enumOrigemCancel) {
        
        // Cancelling this wait always cancels the auto-lap.
        FUNC_AUTO_LAP_CANCELAR_ViaHandler(true); //Cancela mesmo
        
      }
      
      @Override
      public void onVoltaCampo() {
        
      }
      
      @Override
      public void onClickEmAlgo(EnumTeclaEditor enumTeclaEditor, EnumOrigemBotaoClick enumBtn) {
        
      }
    });

    
    edtCustomMain.setTextMain_E_Editor(RegTresTextos_FORA.getStrTextMain());
    edtCustomMain.setTextSegundo(RegTresTextos_FORA.getStrTextSegundo());

    
    
  }

 
  /**
   * Shortcut that always places the notice at the lowest position.
   */
  private void DisparaToastAvisoTemporizadoRodape(final String strMsg, final int iSegundos, final EnumTipoAvivoTemporizado TipoAviso, final boolean blSuperior) {
    DisparaToastAvisoTemporizadoRodape(strMsg, iSegundos, EnumToastPosition.opCTE_BOTTOM_0, TipoAviso, blSuperior);
  }

  
  /**
   * Shows a timed notice at one of three heights with a background and text colour picked by type,
   * and plays the cancel sound when it is dismissed.
   */
  private void DisparaToastAvisoTemporizadoRodape(final String strMsg, final int iSegundos, EnumToastPosition optPos, final EnumTipoAvivoTemporizado TipoAviso, final boolean blSuperior) {
    // The notice is given the whole screen as its area.
    final Rect RegTelaAtiva = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    Drawable dB = null;
    
    int iPosScreenY;
    final int iPosScreenX;
    
    // Twenty millimetres in pixels, used as the horizontal offset and as the vertical step.
    iPosScreenX = iPx10mm * 2;
    
    // Sobe o aviso em multiplos de 20 mm conforme a posicao pedida
    switch (optPos) {
    case opCTE_BOTTOM_0:
      iPosScreenY = displayMetrics.heightPixels - iPosScreenX;
      break;
    case opCTE_MEDIO_1:
      iPosScreenY = displayMetrics.heightPixels - iPosScreenX * 2;
      break;
    case opCTE_TOP_2:
      iPosScreenY = displayMetrics.heightPixels - iPosScreenX * 3;
      break;
    default:
      iPosScreenY = displayMetrics.heightPixels - iPosScreenX;
      break;
    }
    
    int iCorTextoDoToast;
    // White background with black text is the default, used for any type not listed below.
    dB = mBtnBmp.getDrawBmpBtn3D_Branco();
    iCorTextoDoToast = Color.BLACK;
    
    switch (TipoAviso) {
    case CTE_AVISO_VERDE:
      dB = mBtnBmp.getDrawBmpBtn3D_Verde();
      iCorTextoDoToast = Color.BLACK;
      break;
      
    case CTE_AVISO_AMARELO:
      dB = mBtnBmp.getDrawBmpBtn3D_Amarelo();
      iCorTextoDoToast = Color.BLACK;
      break;
      
    // Red and grey backgrounds switch the text to yellow so it stays readable.
    case CTE_AVISO_VERMELHO:
      dB = mBtnBmp.getDrawBmpBtn3D_Vermelho();
      iCorTextoDoToast = Color.YELLOW;
      break;

    case CTE_AVISO_PRETO:
      dB =   mBtnBmp.getDrawBmpBtn3D_Cinza();
      iCorTextoDoToast = Color.YELLOW;
      break;

    case CTE_AVISO_AZUL:
      dB =   mBtnBmp.getDrawBmpBtn3D_Azul();
      iCorTextoDoToast = Color.BLACK;
      break;

    default:
      break;
    }
    
    Dlgs.DlgTemporizado(mContext, strMsg, RegTelaAtiva, iSegundos, blSuperior, Color.YELLOW, Color.MAGENTA, dB, iCorTextoDoToast, iPosScreenY, iPx10mm * 2, new OnToastTotemListener() {
      @Override
      public void onDismissTotem() {
        Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
      }
    });
    
  }
  
  
  /**
   * Shows a new-W notice: yellow normally, red when blSuperior is true.
   */
  private void DisparaToastAvisoNovoW(final String strMsg, final boolean blSuperior) {
    EnumTipoAvivoTemporizado opAviso;
    
    opAviso = EnumTipoAvivoTemporizado.CTE_AVISO_AMARELO;
    
    if (blSuperior)
      opAviso = EnumTipoAvivoTemporizado.CTE_AVISO_VERMELHO;
    
    // blSuperior only chooses the colour; the notice itself always gets false, and 10000 is passed
    // as its duration.
    DisparaToastAvisoTemporizadoRodape(strMsg, 10000, opAviso, false);
    
  }
  
  
}
