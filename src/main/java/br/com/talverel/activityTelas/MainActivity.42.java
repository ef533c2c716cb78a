/*
 * Turns one selected function identifier into the action it stands for, whether it came from
 * menus, fixed buttons, the glass screen or the organizer editors. The dispatcher first makes sure
 * a button-and-capture record exists, capturing data on the spot when the caller passed none. For
 * synchronous calls it then cancels any auto-lap still in progress. A single switch calls one
 * handler per identifier, and the organizer editing cases need the sequence record, reporting a
 * timed error that names the case when it is null. The static run data, screen holder and odometer
 * controller are read and changed directly from these cases.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import br.com.talverel.appTotemBase.Popups.EnumComoAbreEditorTulipa;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.autoLap.EnumTipoTelaEsperaAutoLap;
import br.com.talverel.appTotemBase.bean.TRegOrgPasseEdicaoSeq;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.config.EnumModoTelaRelogioAjuste;
import br.com.talverel.appTotemBase.config.RestaurarConfig;
import br.com.talverel.appTotemBase.constante.EnumEditorOuEdiWaitID;
import br.com.talverel.appTotemBase.constante.EnumMenuID;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumQualArqBaixarNet;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.libgps.R;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.roadBook.Control.RoadBookController;

/**
 * Holds the controllers and shared objects the dispatcher reaches into; the dispatcher is
 * synchronized on the activity instance, so two calls to it on the same activity never overlap.
 */
public class MainActivity extends Activity {
    /**
     * Static, so the run data is shared across the class rather than owned per instance; the
     * reference-step cases read its current reference index and the zero-average case resets it.
     */
    public static TRegDados RegDados;
    /**
     * Static screen holder; the self-display cases toggle its grid and redraw its view through it.
     */
    public static TelaUIRam UiVw;
    /**
     * Static odometer controller; it fills a fresh capture when none is passed and serves the
     * regressive-km and increment/decrement cases.
     */
    public static HodomController mHodomControl;
    /**
     * Roadbook controller that receives the pointing, where-am-I and visual calibration states
     * started from the switch.
     */
    private RoadBookController RB;
    /**
     * Passed unchanged to the stage-number dialog in the stage case.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Source of the exact-point check and of the last physical point used by both visual
     * calibration cases.
     */
    private TAutoWController mAutoWController;
    /**
     * Context for the error and yes/no dialogs opened from the switch.
     */
    private Context mContext;

    // Encaminha a funcao escolhida (EnumFuncaoID) para a acao correspondente
    private synchronized void ExecutaFuncao_FuncaoID(EnumFuncaoID opFuncIDParaExecuta, boolean bSincrono, EnumOrigemBotaoClick enumOrigemBotaoClick, TRegBotaoECaptura myRegBotaoECaptura, TRegOrgPasseEdicaoSeq seq) {

        // Sem captura recebida: captura agora, como clique no vidro
        if (myRegBotaoECaptura == null) {
            // The fresh record means every later case can dereference myRegBotaoECaptura without a
            // null check; the regressive-km case, for instance, reads its click origin, which on
            // this path is always glass.
            myRegBotaoECaptura = new TRegBotaoECaptura();
            myRegBotaoECaptura.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
            // The capture is written into the record's own capture part, so handlers that receive
            // the record see data taken at the moment of dispatch.
            mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(myRegBotaoECaptura.getRegCapture());
        }

        // Runs before the switch, so even an identifier that maps to nothing still cancels a
        // pending auto-lap when called synchronously; asynchronous calls leave it running.
        if (bSincrono) {
            // Se for sincrono cancela anterior em evolucao !!!
            FUNC_AUTO_LAP_CANCELAR_ViaHandler(true);
        }

        // Each case calls its handler and breaks; several identifiers share one case (both exits,
        // both regressive-km entries, both pointing entries), and identifiers without a case fall
        // to default.
        switch (opFuncIDParaExecuta) {

            case CTE_FUNCAO_ID_SEM_FUNCAO:
                // Only the organizer flavor gets a toast for an unassigned function; every other
                // flavor ignores it without any feedback.
                if (FlavorUtils.isSoftOrganizadorx())
                    Dlgs.ToastShort("sem função");
                break;

            case CTE_FUNCAO_ID_NONE:
                // Reaching NONE is shown as an error dialog, unlike SEM_FUNCAO above, which is
                // only a toast or nothing.
                Dlgs.ShowErro(mContext, "Falta CTE_FUNCAO_ID_NONE", null);
                break;

            case CTE_FUNCAO_ID_AFERE:
                // The three lap and calibration editors share one method and differ only in the
                // editor identifier passed; an exception from it ends in the empty catch, so the
                // dispatcher returns normally and no message is shown.
                try {
                    EDITA_LAP_OU_AFERE(EnumEditorOuEdiWaitID.CTE_EDITOR_AFERE, myRegBotaoECaptura);
                } catch (Exception e) {
                }
                break;

            case CTE_FUNCAO_ID_LAP_COMUMx:
                try {
                    EDITA_LAP_OU_AFERE(EnumEditorOuEdiWaitID.CTE_EDITOR_LAP_COMUMx, myRegBotaoECaptura);
                } catch (Exception e) {
                }
                break;

            case CTE_FUNCAO_ID_LAP_MKMx:
                try {
                    EDITA_LAP_OU_AFERE(EnumEditorOuEdiWaitID.CTE_EDITOR_LAP_MKM, myRegBotaoECaptura);
                } catch (Exception e) {
                }
                break;

            case CTE_FUNCAO_ID_BATERIA_CONSULTA:
                ShowBateriaStatusTemporizado();
                break;

            case CTE_FUNCAO_ID_MARCACAO:
                this.iniciar_Modo_Marcacao();
                break;

            case CTE_FUNCAO_ID_MENU_RESETA_W_MAGICO:
                resetaWMagico();
                break;

            // Both the menu ESC and the fixed-button ESC end in the same exit call with the same
            // text.
            case CTE_FUNCAO_ID_ESC:
            case CTE_FUNCAO_ID_ESC_BOT_FIXO:
                TotExit_ViaHandlerX("BOtoeira Menu AL");
                break;

            case CTE_FUNCAO_ID_KM_REGRESSIVO_BOT_FIXO:
            case CTE_FUNCAO_ID_KM_REGRESSIVO:
                // Uses the click origin stored in the record, glass when the record was built at
                // the top, while the command origin passed is the same for either identifier.
                mHodomControl.FUNC_ModoRegressivo_Inicia(myRegBotaoECaptura.getOpOrigemBotaoClick(), EnumOrigemCmdSns.CTE_CMD_FROM_DISPARA_KM_REGR_FROM_MENU_BOTOEIRA_VIDRO);
                break;

            case CTE_FUNCAO_ID_RELOGIO:
                // Sync and calibrate open the same popup and differ only in the mode passed; the
                // calibrate case appears further down.
                AbrirPopupInicioAcertoRelogioOficial(EnumModoTelaRelogioAjuste.OP_RELOGIO_SINCRONIZAR);
                break;

            case CTE_FUNCAO_ID_ABRIR_ARQUIVO:

                // Competitor and production flavors get the menu-style selector; every other
                // flavor goes straight to the RBE file selector, the same one the organizer
                // open-file case always uses.
                if (FlavorUtils.isSoftCompetidor_Ou_Producao())
                    abrirFileSelectorItemMenu();
                else
                    abrirFileSelector_ArquivoRBE();

                break;

            case CTE_FUNCAO_ID_BAIXAR_ARQUIVOS_DA_NET:
                DialogoMenuBaixarNuvesArquivos();
                break;

            case CTE_FUNCAO_ID_MENU_ARQUIVOx:
                OpenSubMenuDroidMEnuArquivo();
                break;

            case CTE_FUNCAO_ID_BAIXAR_RBD_FROM_NET:
                SendToWebSpringBoot_FILES_Get_ArquivoConfigFromServer(true);
                break;

            case CTE_FUNCAO_ID_BAIXAR_APK_DA_NETx:
                Lg.LoggerCONTROL(true, 1, 2, "NETAPK", "CTE_FUNCAO_ID_BAIXAR_APK_DA_NET");
                // APK and marking downloads post the same message code 123 with -1; only the enum
                // object tells them apart, so the receiver has to switch on that object.
                sendMsg_What_Int_Obj_ParaMainUI(123, -1, EnumQualArqBaixarNet.OP_BAIXAR_APK);
                break;

            case CTE_FUNCAO_ID_BAIXAR_MRK_DA_NET:
                Lg.LoggerCONTROL(true, 1, 2, "NETAPK", "CTE_FUNCAO_ID_BAIXAR_MRK_DA_NET");

                sendMsg_What_Int_Obj_ParaMainUI(123, -1, EnumQualArqBaixarNet.OP_BAIXAR_MARCACAO);
                break;

            case CTE_FUNCAO_ID_FILE_LARGADA_ABERTURA_RBDxx:
                SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler();
                break;

            case CTE_FUNCAO_ID_BAIXAR_VARIOS_ARQUIVOS_FROM_NET:
                // This identifier has no action; it only shows a timed error saying so.
                ShowTemporizado_Erro_ViaHandler("CTE_FUNCAO_ID_BAIXAR_VARIOS_ARQUIVOS_FROM_NET NAO EXISTE AINDA");
                break;

            case CTE_FUNCAO_ID_WEBTOTEM_GET_VERSIONx:
                SendToWebSpringBoot_Get_Version_Server();
                break;

            case CTE_FUNCAO_ID_WEBTOTEM_TESTE_CONEXAO:
                SendToWebSpringBoot_Get_Teste_Conexao();
                break;

            case CTE_FUNCAO_ID_HORA_LARGADA:
                AbrirPopupIniciaAcertoLargada();
                break;

            case CTE_FUNCAO_ID_LARGADA_MANUAL:
                AbrirLargadaManual();
                break;

            case CTE_FUNCAO_ID_CONFIGURACAO_NEW:
                AbrirTelaConfigDeFato_NOVA();
                break;

            case CTE_FUNCAO_ID_WIFITOTEM:
                Som.playSound(Sounds.BEEP_MEME);
                AbreWiFiTotem();
                break;

            case CTE_FUNCAO_ID_MENU_NAVEGACAO:
                SubMenu_NAVEGACAO_Show();
                break;

            case CTE_FUNCAO_ID_FECHAR_APP:
                trataFecharAPPx();
                break;

            case CTE_FUNCAO_ID_SELF_RALLY_INFOSx:
                showAlertDialogSelfRallyInfos();
                break;

            case CTE_FUNCAO_ID_SELF_RALLY_CONTATOS:
                showAlertDialogSelfRallyContatos_viaHandler("");
                break;

            case CTE_FUNCAO_ID_SELF_RALLY_SYNC_GPS:
                DialogSincronismoHoraGPSDeFato(true);
                break;

            case CTE_FUNCAO_ID_SOBRE:
                showAlertDialogAboutBox();
                break;

            case CTE_FUNCAO_ID_DESLIGAR_NANO_BOX_GPS:
                sendMsg_What_Tipo_ParaMainUI(130, -1);
                break;

            case CTE_FUNCAO_ID_ROADBOOK_DEMO:
                IniciaRoadBookDemo_DaCahnceDeCancelar();
                break;

            case CTE_FUNCAO_ID_RESTAURAR_CONFIG_FABRICA:
                // Only when the user confirms does onOk rebuild the layout, with "RestaurarConfig"
                // as the caller text and false as the flag; no cancel branch is given, so
                // declining leaves the screen untouched.
                RestaurarConfig.ShowSimNaoRestaurar(MainActivity.this, new OnOkDialogListener() {
                    @Override
                    public void onOk() {
                        AtitudesDepoisPosAlteracaoConfigMontaEsqueletoResizeTela("RestaurarConfig", false);
                    }
                });
                break;

            case CTE_FUNCAO_ID_LISTA_TRCS_CONFERENCIA:
                AbrirListaTrechos();
                break;

            case CTE_FUNCAO_ID_CRIAR_ALTERAR_LAYOUT:
                RotinaInitEditor();
                break;

            case CTE_FUNCAO_ID_EXPORTAR_LOG:
                ExportarLogsTxt();
                break;

            case CTE_FUNCAO_ID_CALIBRAR_DROID_CLOC:
                // Same popup as the clock sync case above, opened in calibrate mode.
                AbrirPopupInicioAcertoRelogioOficial(EnumModoTelaRelogioAjuste.OP_RELOGIO_CALIBRAR);
                break;

            case CTE_FUNCAO_ID_CENARIO_BASICO:
                sendMsg_What_Tipo_ParaMainUI(100, -1);
                break;

            case CTE_FUNCAO_ID_AUTO_TESTE:
                InicioPopupAutoTeste();
                break;

            case CTE_FUNCAO_ID_MENU_W_MAGICO:
                InicioPopupWAuto();
                break;

            case CTE_FUNCAO_ID_INC_HODOM:
                // Increment and decrement share one call, the boolean choosing the direction (true
                // here for increment), and both receive the capture record, which is never null at
                // this point.
                mHodomControl.FUNC_Inc_Dec_Km(true, myRegBotaoECaptura);
                break;

            case CTE_FUNCAO_ID_DEC_HODOM:
                mHodomControl.FUNC_Inc_Dec_Km(false, myRegBotaoECaptura);
                break;

            case CTE_FUNCAO_ID_MENU_DEC_REF_DA_VEZ:
                // Steps the reference by one from the current index, for example current 5 gives 4
                // here and 6 in the next case; no bound is checked here, so at index 0 the value
                // -1 is what gets passed on.
                FuncaoIrParaAvisaSeRefErrada(RegDados.getiIndiceRefAtual()-1, enumOrigemBotaoClick, myRegBotaoECaptura);
                break;

            case CTE_FUNCAO_ID_MENU_INC_REF_DA_VEZ:
                FuncaoIrParaAvisaSeRefErrada(RegDados.getiIndiceRefAtual()+1, enumOrigemBotaoClick, myRegBotaoECaptura);
                break;

            case CTE_FUNCAO_ID_MENU_BOTOEIRA_COM_ESC:
                SubMenuBotoeira_Direto_Com_ESC_Show();
                break;

            case CTE_FUNCAO_ID_MENU_AUXILIAR:
                SubMenu_AUXILIAR_Show();
                break;

            case CTE_FUNCAO_ID_WFINO:
                IniciaPopupWFino();
                break;

            case CTE_FUNCAO_ID_TRECHO:
                EDITA_TRECHO_DialogoDigitaNumTrcNavegador(displayMetrics);
                break;

            case CTE_FUNCAO_ID_IR_PARA_REF:
                abrirDialogIrParaRef();
                break;

            case CTE_FUNCAO_ID_ZERAR_KM_CLICK:

                // Organizer test types confirm a click-to-zero in a yellow dialog where Cancel
                // does nothing; every other test type zeros at once, and the long-press case below
                // always zeros without asking.
                if (Model.getPreferences().getOpTipoProva().isbOrganizador()) {
                    Dlgs.DlgSimNaoColor(mContext, "Zerar", "Confirma ZERAR hodômetro?", "ZERAR", "Cancelar",
                            getResources().getColor(R.color.amarelo_1), new OnOkCancelDialogListener() {
                                @Override
                                public void onOk() {
                                    ZerarKm_NO_MAIN();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    ZerarKm_NO_MAIN();
                }
                break;

            case CTE_FUNCAO_ID_ZERAR_KM_LONG:
                ZerarKm_NO_MAIN();
                break;

            case CTE_FUNCAO_ID_APONTADOR_BOT_FIXO:
            case CTE_FUNCAO_ID_REF_APONTA_BOTOEIRAx:
                // Both pointing identifiers start the roadbook pointing state with a null
                // argument.
                RB.Estado_INICIAR_REF_APontamento(null);
                break;

            case CTE_FUNCAO_ID_REF_ONDE_ESTOU_VIDRO:
                RB.Estado_INICIAR_REF_OnderEstou();
                break;

            case CTE_FUNCAO_ID_AFERE_VISUAL_APONTA_BOTOEIRAx:

                // Button-driven visual calibration needs an exact point already marked; without it
                // the user gets the long error telling them to correct the odometer at the start
                // of the calibration track first.
                if (mAutoWController.isTemPontoExatoMarcado()) {

                    // Como existe marcação, ativa a aferição visual a partir do último ponto físico
                    RB.Estado_INICIAR_AFERE_VISUAL_PONTEIROx(mAutoWController.getUltimoPontoFisico_NullSeNaoExiste());
                } else {
                    ShowErro_ViaHandler("Nao foi possível [ AFERIR ] \n" +
                            "Antes vá até o início da pista de aferição e faça uma correção no hodômetro (por exemplo usando [ Estou Aqui ] )\n" +
                            "Desloque até o final da pista de aferição e então execute a função [ Afere ].");
                }

                break;

            case CTE_FUNCAO_ID_AFERE_VISUAL_VIDROx:

                // Unlike the button variant above, this glass variant makes no exact-point check
                // and passes whatever the getter returns.
                RB.Estado_INICIAR_AFERE_VISUAL_TODAS_REFS(mAutoWController.getUltimoPontoFisico_NullSeNaoExiste());

                break;

            case CTE_FUNCAO_ID_MENU_PERSONALIZADO:
                SubMenu_UNICO(EnumMenuID.CTE_MENU_ID_PERSONALISADAO);
                break;

            case CTE_FUNCAO_ID_MENU_FLUTUANTE:
                SubMenu_MenuFlutuante_Show();
                break;

            case CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_TIPO_EDI_WAIT_NORMAL:
                {
                    // The auto-lap is started first with the wait type that matches the screen
                    // opened next, the EdiWait screen here and the direct-action submenu in the
                    // case below.
                    FUNC_AUTO_LAP_INICIAR_ExecucaoDireta(EnumTipoTelaEsperaAutoLap.CTE_AUTO_LAP_ESPERA_EDIWAIT);
                    TelaAutoLapEdiWaitAguardaOK_Na_ReferenciaQueVaiChegar();
                }
                break;

            case CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_ABRIR_MENU_FIXO_AUTO_LAP:
                {
                    FUNC_AUTO_LAP_INICIAR_ExecucaoDireta(EnumTipoTelaEsperaAutoLap.CTE_AUTO_LAP_ESPERA_SUBMENU_ACIONAMENTO_DIRETO_OU_USUARIO);
                    SubMenu_UNICO(EnumMenuID.CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_AUTO_LAPx);
                }
                break;

            case CTE_FUNCAO_ID_AUTOLAP_CONCLUIR_ABRIR_CONFIRMACAO_SE_PRECISAR:
                // Finishing the auto-lap takes the capture record, so completion uses the data
                // captured for this call.
                FUNC_AUTO_LAP_CONCLUIR_No_PtoFisico_AbreTelaConfirmaSePrecisar_NaoChamarDireto(myRegBotaoECaptura);
                break;

            case CTE_FUNCAO_ID_ESTATISTICA:
                InicioPopupEstatistica();
                break;

            case CTE_FUNCAO_ID_SELF_GRIDx:
                // Flips the grid from its current state and posts code 21 with text describing the
                // new state, so calling it twice restores the original setting.
                if (UiVw.mView_SelfDisplay.isbGridAtivado()) {
                    UiVw.mView_SelfDisplay.setbGridAtivado(false);
                    sendMsg_What_Obj_ParaMainUI(21, "Grade DESLIGADA");   // desligada
                } else {
                    UiVw.mView_SelfDisplay.setbGridAtivado(true);
                    sendMsg_What_Obj_ParaMainUI(21, "Grade ATIVA");      // ligada
                }
                break;

            case CTE_FUNCAO_ID_SELF_SALVAR_SAIR:
                RotinaFechaESalvaSelfEditor();
                break;

            case CTE_FUNCAO_ID_SELF_OCULTAR:
                SelfDisplayOcultaCampoSelecionado();
                break;

            case CTE_FUNCAO_ID_SELF_CAMPOS_INSERIR:
                DialogoCampos(true);
                break;

            case CTE_FUNCAO_ID_SELF_CAMPOS_ATIVADOS:
                DialogoCampos(false);
                break;

            case CTE_FUNCAO_ID_SELF_PARA_FRENTE:
                SelfDisplayParaFrenteCampoSelecionado();
                // After moving the selected field forward, the selection is cleared first and the
                // whole view is then redrawn; the backward case below follows the same order.
                UiVw.mView_SelfDisplay.NadaSelecionado_Invalidate();
                UiVw.mView_SelfDisplay.invalidate(); // Redesenha o campo que TEM o foco agora (E TODOS)
                break;

            case CTE_FUNCAO_ID_SELF_PARA_TRAS:
                SelfDisplayParaTrasCampoSelecionado();
                UiVw.mView_SelfDisplay.NadaSelecionado_Invalidate();
                UiVw.mView_SelfDisplay.invalidate(); // Redesenha o campo que TEM o foco agora (E TODOS)
                break;

            case CTE_FUNCAO_ID_OUTRAS_FUNCOES:
                OpenSubMenuDroidListaDeFuncoes();
                break;

            case CTE_FUNCAO_ID_SELF_RALLY_ABRIR_MENU:
                DialogoMenuSelfRally(false);
                break;

            case CTE_FUNCAO_ID_SELF_RALLY_APAGAR_SENHA:
                DialogoDeletarSenhaSelfRally();
                break;

            case CTE_FUNCAO_ID_SELF_RALLY_WEBCHEKIN:
                DialogDisparaWebCheckin_Passo1();
                break;

            case CTE_FUNCAO_ID_SELF_RALLY_EXPORTAR_TRACK_LOG:
                DialogoCompartilharTrackLogMenu();
                break;

            case CTE_FUNCAO_ID_SELF_RALLY_MSG_RASTER_VOU_LARGARx:
                ExecutaShareMsgRasterVouLargar();
                break;

            case CTE_FUNCAO_ID_SELF_RALLY_SERVER_TESTE_NET:
                ExecutaWebTotemTesteConexao();
                break;

            case CTE_FUNCAO_ID_SHARE_ROADBOOKx:
                // Shares the last opened file as returned by the preference getter limited to
                // valid extensions.
                ShareFileTentativa2(Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas());
                break;

            //....................
            // ORGANIZADOR
            //....................
            case CTE_FUNCAO_ID_ORG_CRIA_REF:
                // Organizer insert cases catch Throwable, not just Exception, and show its message
                // in an error dialog, so even non-exception errors reach the user instead of
                // propagating out of the dispatcher.
                try {
                    // false inserts a normal reference, and true in the next case inserts a PMM;
                    // the same capture record feeds both.
                    Inserir_REF_ComSom(false/* Normal, nao PMM */, myRegBotaoECaptura);
                } catch (Throwable e) {
                    Dlgs.ShowErro("Falha na inserção referência\nErro=" + e.getMessage());
                }
                break;

            case CTE_FUNCAO_ID_ORG_CAPTURA_PMM:
                try {
                    Inserir_REF_ComSom(true/* PMM */, myRegBotaoECaptura);
                } catch (Throwable e) {
                    Dlgs.ShowErro("Falha na inserção PMM\nErro=" + e.getMessage());
                }
                break;

            case CTE_FUNCAO_ID_ORG_CAPTURA_PC:
                try {
                    // The PC is inserted with the capture record and the current object index
                    // taken from the shared run data.
                    InserirPC_ComSom(myRegBotaoECaptura, RegDados.getiIndiceObjAtual());
                } catch (Throwable e) {
                    Dlgs.ShowErro("Falha na inserção PC\nErro=" + e.getMessage());
                }
                break;

            case CTE_FUNCAO_ID_ORG_MICROFONE_ORG:
                try {
                    GravarVozOrg_Inverter();
                } catch (Exception e) {
                }
                break;

            case CTE_FUNCAO_ID_ORG_TIRAR_FOTO:
                // The identifier still exists but only reports through an error that photo taking
                // is obsolete.
                ShowErro_ViaHandler("Função tirar foto obsoleta!");
                break;

            case CTE_FUNCAO_ID_ORG_LAP_CONFERENCIA:
                try {
                    // Passes the receptive object index from the organizer data; any exception is
                    // caught and discarded, as in the lap editors above.
                    ExecutaLapConferencia_ComSom_ViaFuncaoID(true,
                            RegDados.getRegDadosOrg().getiIndItem_Obj_Receptivo(),
                            myRegBotaoECaptura, true);
                } catch (Exception e) {
                }
                break;

            case CTE_FUNCAO_ID_ORG_ENTRA_MENU_ORG:
                SubMenu_Organizador_Show();
                break;

            case CTE_FUNCAO_ID_ORG_ABRIR_ARQUIVOx:
                abrirFileSelector_ArquivoRBE();
                break;

            case CTE_FUNCAO_ID_ORG_SALVAR_COMO: // SAVE AS
                ArquivoOrgSalvarComo();
                break;

            case CTE_FUNCAO_ID_ORG_RECALCULA_PLANILHA:
                RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh();
                break;

            case CTE_FUNCAO_ID_ORG_CRIA_NOVO_ARQUIVO:
                ArquivoOrgCriarNovo();
                break;

            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC:

                // Every organizer editing case plays the common key sound before checking seq, so
                // the sound plays even when the call then ends in the timed error.
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                // These cases act on the tag position carried by seq; a null seq leaves nothing to
                // act on, and each error text names its own identifier so the failing path can be
                // told apart.
                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC");
                } else {
                    IniciaEdicao_ORG_MediaDoTrecho(seq);
                }
                break;

            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO:

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO");
                } else {
                    IniciaEdicao_ORG_HODOM_CONFERENCIA(seq);
                }
                break;

            case CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO:

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO");
                } else {
                    // Recapture with confirmation and direct recapture differ only in the boolean,
                    // true asking first; both act on seq.iTagPosition.
                    ReCapturaManual(seq.iTagPosition, true);
                }
                break;

            case CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_DIRETO:

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_DIRETO");
                } else {
                    ReCapturaManual(seq.iTagPosition, false);
                }
                break;

            case CTE_FUNCAO_ID_ORG_APAGA_HODOM_CONFERENCIA_DIRETO:

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_APAGA_HODOM_CONFERENCIA_DIRETO");
                } else {
                    // Erasing follows the same pattern: false erases directly, and true in the
                    // next case asks first.
                    ApagaConferenciaConfirmaSePrecisar(seq.iTagPosition, false);
                }
                break;

            case CTE_FUNCAO_ID_ORG_APAGA_HODOM_CONFERENCIA_COM_CONFIRMACAO:

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_APAGA_HODOM_CONFERENCIA_COM_CONFIRMACAO");
                } else {
                    ApagaConferenciaConfirmaSePrecisar(seq.iTagPosition, true);
                }
                break;

            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NA_EDICAO_TULIPA:

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NA_TULIPA");
                } else {
                    // The three full-editor cases open the same popup with false and differ only
                    // in whether it opens on the tulip edit, the data or the tulip selector.
                    IniciaPopupEditaTulipaEDados(seq,
                            false,
                            EnumComoAbreEditorTulipa.CTE_EDITOR_TULIPA_ABRE_EDICAO_TULIPA);
                }
                break;

            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS:

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS");
                } else {

                    IniciaPopupEditaTulipaEDados(seq,
                            false,
                            EnumComoAbreEditorTulipa.CTE_EDITOR_TULIPA_ABRE_DADOS );
                }
                break;

            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NO_SELETOR_TULIPA:

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NO_SELETOR_TULIPA");
                } else {

                    IniciaPopupEditaTulipaEDados(seq,
                            false,
                            EnumComoAbreEditorTulipa.CTE_EDITOR_TULIPA_ABRE_SELETOR_TULIPA );
                }
                break;

            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_CURECA:

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_CURECA");
                } else {
                    IniciaPopupSelecionaCureca(seq);
                }
                break;

            case CTE_FUNCAO_ID_ORG_ABRIR_SELETOR_TULIPA:

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_ABRIR_SELETOR_TULIPA");
                } else {
                    IniciaPopupSelecionaTulipa(seq);
                }
                break;

            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR:

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR");
                } else {
                    IniciaEdicao_ORG_MediaDoTrechoAnterior(seq);
                }
                break;

            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_OBS_SIGLA:

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_OBS_SIGLA");
                } else {
                    IniciaPopupSelecionaSigla(seq);
                }
                break;

            //...............
            // ORG SEQUENCIA AUTOMATICA DE EDITORES
            //...............
            case CTE_FUNCAO_ID_ORG_INICAR_SEQUENCIA_AUTO:
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                if (seq == null) {
                    ShowTemporizado_Erro_ViaHandler("Erro TagPosition CTE_FUNCAO_ID_ORG_INICAR_SEQUENCIA_AUTO");
                } else {
                    // The automatic editor sequence is started before the current step runs with
                    // seq, so the step always executes inside an already started sequence.
                    IniciaSequanciaAutomaticaDeEditores_SePuder(true);
                    ExecutaPassoAtualTelaSePrecisarIncCntPasso(seq);
                }
                break;

            case CTE_FUNCAO_ID_ORG_ZERA_MEDIA_MEDIDA:
                // Resets the measured average speed in the shared run data and confirms with a
                // short toast.
                RegDados.ZeraVelMediaMedida();
                Dlgs.ToastShort("velocidade média zerada !");
                break;

            // Identifiers without a case end here with no action, after the capture fill and any
            // synchronous auto-lap cancel at the top have already taken place.
            default:
                break;
        }
    }
}
