/*
 * Opens the configuration popup, acts on the commands it sends back, and checks and loads the
 * settings that result. All the methods share one in-memory preferences object from
 * Model.getPreferences(), plus static controllers for the Bluetooth kits, the odometer and the
 * screen data. Popup commands change those preferences, or hand a chosen Bluetooth device to a
 * controller and store the address and name it accepts. Closing the popup saves the preferences
 * and rebuilds the screen. VerificaConfig_Avisa_Corrige_Salva warns about unusual GPS and clock
 * values, switches off Bluetooth options this setup cannot use, and saves once if it changed
 * anything. The layout-file methods fall back to a safety-mode layout copied from assets when the
 * configured file is missing.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import br.com.talverel.PopupConfig.EnumComandoConfigListener;
import br.com.talverel.PopupConfig.OnPopupConfigGenericoListener;
import br.com.talverel.PopupConfig.Popup_Config_Main;
import br.com.talverel.SelfDisplay.SelfDisplayUtils;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.appTotemBase.util.NavUtil;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlueOutros.TRegBlueID;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelStringDialogListener;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packFormatacoes.ConversoesUtil;
import br.com.talverel.packUtilsTotem.AssetsUtilTotem;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import java.io.File;

public class MainActivity extends Activity {

        /**
         * When true, VerificaConfig_Avisa_Corrige_Salva rejects Nano Box sensor A or B as the
         * odometer origin and switches it to the internal Nano Box GPS.
         */
        public static boolean DEBUG_PROIBE_PARA_TESTE_SENSOR_OU_B_NANO_BOX = false;

        private SelfDisplayUtils SelfFunc;
        /**
         * A new popup is assigned on every opening; the Bluetooth selection handlers call
         * RefreshPopupBluetooth on whichever instance is current.
         */
        private Popup_Config_Main mPopup_Config; // modo unico de Config. ( o utilizado )
        private BmpCtes mBmpCtes;
        /**
         * Static, so the same editor is shared by every instance of this activity and is passed
         * into each new popup.
         */
        private static DlgEdtCustom edtCustomMain = null; // apenas uma dentro de uma activity

        private Context mContext;
        private DisplayMetrics displayMetrics;

        /**
         * Kit controller whose accepted device goes into the slot A preferences (Blue_A address,
         * name and on flag).
         */
        public static BlueDroidPilotoController mBlueKitControl_AA;
        /**
         * Kit controller whose accepted device goes into the slot C preferences, which the
         * messages call Droid Piloto B.
         */
        public static BlueDroidPilotoController mBlueKitControl_BB;
        private BlueController mBlueControlPrinter; // impressora bluetooth

        /**
         * Slot B comes from this controller's getBlueSNS(), not from a kit; isOrigemSnsBlue_Cfg()
         * also pins the vehicle km calibration to 1.0.
         */
        public static HodomController mHodomControl; // cuida da origem do hodometro e do sensor auxiliar

        /**
         * Static screen data; TNavGrafico_TNavCorVariavel_CorTNav_SetaLimites writes the
         * color-state limits into it.
         */
        public static TRegDados RegDados;
        /**
         * Static screen views; the TNavGrafico bar receives the bar limits.
         */
        public static TelaUIRam UiVw;

        /**
         * Refreshed from the preferences each time the popup opens; the default holds only until
         * the first opening.
         */
        EnumTipoProva saveConfig_opTipoProva = EnumTipoProva.CTE_PROVA_REGULARIDADEx;

        /**
         * Builds a fresh popup over the live preferences and the shared editor, then shows it. All
         * later work happens in the listener callbacks: each command is handled as it arrives, and
         * dismissal saves and rebuilds the screen.
         */
        private void AbrirTelaConfigDeFato_NOVA() {

            // Round-trips through the tag, so the field holds the enum constant that matches the
            // tag of the current preference.
            saveConfig_opTipoProva = EnumTipoProva.fromTag(Model.getPreferences().getOpTipoProva().getiTag());

            // cria Tela e Ajusta suas comunicacoes
            mPopup_Config = new Popup_Config_Main(
                    mContext,
                    "CONFIGURAÇÕES",
                    mBmpCtes,
                    false,
                    edtCustomMain,
                    Model.getPreferences(),
                    new OnPopupConfigGenericoListener() {
                        @Override
                        public void onDismis() {
                            // The save runs before the rebuild, so edits made in the popup reach
                            // storage even if the rebuild throws.
                            Model.savePreferencesToHD("pos config ou afericao");
                            AtitudesDepoisPosAlteracaoConfigMontaEsqueletoResizeTela("mPopup_Config Dismiss", false);
                        }

                        @Override
                        public void OnComando(EnumComandoConfigListener cmd,Object objEvento) {
                            // The type of objEvento depends on the command: a String file name for
                            // import, a TRegBlueID for the Bluetooth selections, and unused for
                            // the rest.
                            switch (cmd) {

                                case CTE_CMD_MUDAR_CENARIO:
                                    ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_CENARIO_BASICO, false, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_NONE, null);
                                    break;

                                case CTE_CMD_APAGAR_SENHA_SELF_RALLY:
                                    DialogoDeletarSenhaSelfRally();
                                    break;

                                case CTE_CMD_IMPORTAR_CONFIG_EXEMPLO:
                                    try {
                                        // The cast and the import share one try, so any exception
                                        // from either is reported with the same message and the
                                        // popup stays open.
                                        String strNomeArquivoPref = (String) objEvento;
                                        ImportaConfiguracaoDeFato(strNomeArquivoPref);
                                    }
                                    catch(Exception e) {
                                        ShowErro_ViaHandler("Falha no type cast CTE_CMD_IMPORTAR_CONFIG_EXEMPLO");
                                    }
                                    break;

                                case CTE_CMD_SALVAR_CONFIG_COMO_EXEMPLO_FECHAR_TODAS_CONFIG:
                                    // NomeArquivo Nome e Extensao - sem Path
                                    Dlgs.EditTextPrompt(mContext,"Nome do arquivo de Configuracao", new OnOkCancelStringDialogListener() {
                                        @Override
                                        public void onOk(String strArquivoPref) {
                                            // Stops before SalvaConfigAtual_Copia_De_Fato, so no
                                            // file is written for an empty name.
                                            if(StringUtilTotem.StringVazia(strArquivoPref)) {
                                                Dlgs.ShowErro(mContext, "Nome do arquivo de configuração vazio. Operação cancelada!", null);
                                                return;
                                            }
                                            // copia a configuracao do setor para o sddcard
                                            SalvaConfigAtual_Copia_De_Fato(strArquivoPref);
                                        }

                                        @Override
                                        public void onCancel() {
                                            ShowErro_ViaHandler("Arquivo de configuração exemplo náo foi criado.");
                                        }
                                    });
                                    break;

                                case CTE_CMD_SELECTOR_SETAR_DESTINO_SOM:
                                    Checa_FoneDeOuvido_AcertaConfig_SePrecisar();
                                    break;

                                case CTE_CMD_ESCOLHEU_BLUE_A_PILOTO_A_NO_MAIN:
                                    TRegBlueID BlueZoneA = (TRegBlueID) objEvento;
                                    // The preferences change only if the kit accepts the device,
                                    // and address and name are read back from the kit rather than
                                    // from the event.
                                    if (mBlueKitControl_AA.getBlueKit().OnRequestBlueDeviceListOk("CTE_CMD_ESCOLHEU_BLUE_A_PILOTO_A_NO_MAIN", BlueZoneA.getStrDeviceName(), BlueZoneA.getStrDeviceAdress())) {
                                        Model.getPreferences().setStrBlue_A_DeviceAdress(mBlueKitControl_AA.getBlueKit().getDeviceAdress());
                                        Model.getPreferences().setStrBlue_A_DeviceName(mBlueKitControl_AA.getBlueKit().getDeviceName());
                                        // The refresh is guarded by itself; if it fails, the
                                        // preferences stay updated and only an error is shown.
                                        try {
                                            mPopup_Config.RefreshPopupBluetooth();
                                        }
                                        catch(Exception e) {
                                            ShowErro_ViaHandler("Falha grave RefreshPopupBluetooth A");
                                        }
                                    }
                                    break;

                                case CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE:
                                    TRegBlueID blueBox = (TRegBlueID) objEvento;
                                    // Same accept-then-store flow as slot A, but the device goes
                                    // to the odometer controller's sensor and is stored in the
                                    // slot B preferences.
                                    if (mHodomControl.getBlueSNS().OnRequestBlueDeviceListOk("CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE", blueBox.getStrDeviceName(), blueBox.getStrDeviceAdress())) {
                                        Model.getPreferences().setStrBlue_B_DeviceAdress(mHodomControl.getBlueSNS().getDeviceAdress());
                                        Model.getPreferences().setStrBlue_B_DeviceName(mHodomControl.getBlueSNS().getDeviceName());
                                        try {
                                            mPopup_Config.RefreshPopupBluetooth();
                                        }
                                        catch(Exception e) {
                                            ShowErro_ViaHandler("Falha grave RefreshPopupBluetooth B");
                                        }
                                    }
                                    break;

                                case CTE_CMD_ESCOLHEU_BLUE_C_PILOTO_B_NO_MAIN:
                                    TRegBlueID BlueZoneB = (TRegBlueID) objEvento;
                                    // Same flow for the second kit controller, stored in the slot
                                    // C preferences.
                                    if (mBlueKitControl_BB.getBlueKit().OnRequestBlueDeviceListOk("CTE_CMD_ESCOLHEU_BLUE_C_PILOTO_B_NO_MAIN", BlueZoneB.getStrDeviceName(), BlueZoneB.getStrDeviceAdress())) {
                                        Model.getPreferences().setStrBlue_C_DeviceAdress(mBlueKitControl_BB.getBlueKit().getDeviceAdress());
                                        Model.getPreferences().setStrBlue_C_DeviceName(mBlueKitControl_BB.getBlueKit().getDeviceName());
                                        try {
                                            mPopup_Config.RefreshPopupBluetooth();
                                        }
                                        catch(Exception e) {
                                            ShowErro_ViaHandler("Falha grave RefreshPopupBluetooth C");
                                        }
                                    }
                                    break;

                                case CTE_CMD_FINALIZA_SELETOR_IMPRESSORA_BLUETOOTH_I:
                                    // Outside the production flavor this command is ignored, so no
                                    // printer is set and no preference changes.
                                    if (FlavorUtils.isSoftProducao()) {
                                        TRegBlueID bluePrinter = (TRegBlueID) objEvento;
                                        if (mBlueControlPrinter.OnRequestBlueDeviceListOk("blue i", bluePrinter.getStrDeviceName(), bluePrinter.getStrDeviceAdress())) {
                                            Model.getPreferences().setStrBlue_I_DeviceAdress(mBlueControlPrinter.getDeviceAdress());
                                            Model.getPreferences().setStrBlue_I_DeviceName(mBlueControlPrinter.getDeviceName());
                                            try {
                                                mPopup_Config.RefreshPopupBluetooth();
                                            }
                                            catch(Exception e) {
                                                ShowErro_ViaHandler("Falha grave RefreshPopupBluetooth C");
                                            }
                                        }
                                    }
                                    break;

                                case CTE_CMD_RESTARTA_BLUE_DEVICES:
                                    // Routed through the same method used elsewhere in the
                                    // activity to restart the Bluetooth devices.
                                    ForcaOrigemSensor_RestartaBluetoothDevices(false, false);
                                    break;

                                default:
                                    // Any command without a case here only shows a toast and
                                    // changes nothing.
                                    Dlgs.ToastLong(mContext, "Comando form Tela Config INVALIDO!");
                                    break;

                            } // switch

                        } //OnComando
                    }
            );
            // Shown after the listener is attached; the method returns right away and everything
            // else runs from the callbacks.
            mPopup_Config.show();
        }


        /**
         * Goes through the preferences in a fixed order: clock origin check, GPS thresholds, debug
         * restriction, warnings, calibration pin, Bluetooth slot resets, then the duplicate-name
         * rule. Warnings only inform. Corrections are made in memory and set bTeveAlteracaoConfig,
         * which leads to one save at the end.
         */
        public void VerificaConfig_Avisa_Corrige_Salva() {

            // Collects every correction that needs saving so storage is written at most once.
            boolean bTeveAlteracaoConfig = false;
            VerificaOrigemRelogioEAvisaSePrecisar_NA_CONFIG();

            // The check is strict, so equal thresholds pass. Example: stopped 2.0 m/s and moving
            // 1.5 m/s sets moving to 2.0 plus the m/s value of 0.1 km/h, so moving ends just above
            // stopped.
            if (Model.getPreferences().getdVelAcimaDeIndicaAndouMetroSegundo() < Model.getPreferences().getdVelAbaixoDeIndicaParouMetroSegundo()) {
                Dlgs.ShowErro(mContext,
                        "GPS [ Vel Indica Parado ] estava maior que [ Vel Indica Andando ] \n" +
                                "Configuração foi corrigida." + " \n" +
                                "Sugerimos que você revise estes parâmetros!"
                        , null);
                Double daux = Model.getPreferences().getdVelAbaixoDeIndicaParouMetroSegundo() + ConversoesUtil.KmHr_To_MetroSeg(0.1);
                Model.getPreferences().setdVelAcimaDeIndicaAndouMetroSegundo(daux);
            }

            // Applies only when the static debug flag is on; otherwise sensor A and B origins are
            // kept.
            if (DEBUG_PROIBE_PARA_TESTE_SENSOR_OU_B_NANO_BOX) { // somente para testes
                if (Model.getPreferences().getOpOrigemHodom().equals(EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_A) || Model.getPreferences().getOpOrigemHodom().equals(EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_B)) {
                    Dlgs.ShowErro(
                            "Esta versao de App não permite uso do Sensor A ou Sensor B. \n" +
                            "Configuração foi alterada, indicando [ Origem Hodômetro ] =.Hodometro por GPS do Nano Box GPS"
                    );
                    Model.getPreferences().setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_HODOM_INTERNO_NANO_BOX_GPSx); // Este padrao
                    bTeveAlteracaoConfig = true;
                }
            }

            // These checks only warn and change nothing; a moving threshold of exactly 10 km/h
            // gives no warning.
            double dVelAux = ConversoesUtil.MetroSeg_To_KmHr(Model.getPreferences().getdVelAcimaDeIndicaAndouMetroSegundo());
            if (dVelAux > 10) {
                Dlgs.ShowAviso(mContext,
                        "GPS [ Vel Indica Andando ] = " + ConversoesUtil.strMetroSeg_To_KmHr_1Casa(Model.getPreferences().getdVelAcimaDeIndicaAndouMetroSegundo(), true) + " \n" +
                                "Sugerimos valores menores que 10Km/hr.", null);
            }

            dVelAux = ConversoesUtil.MetroSeg_To_KmHr(Model.getPreferences().getdVelAbaixoDeIndicaParouMetroSegundo());
            // The stopped threshold is warned about only below 1.0 km/h; exactly 1.0 passes.
            if (dVelAux < 1.0) {
                Dlgs.ShowAviso(mContext,
                        "GPS [ Vel Indica Parado ] = " + ConversoesUtil.strMetroSeg_To_KmHr_1Casa(Model.getPreferences().getdVelAbaixoDeIndicaParouMetroSegundo(), true) + " \n" +
                                "Sugerimos valores maiores que 1Km/hr.", null);
            }

            // Warns only above 20 m; the value is left as it is.
            if (Model.getPreferences().getiGPSAfastamento() > 20) {
                Dlgs.ShowAviso(mContext,
                        "GPS [ Afastamento (metros) ] = " + Model.getPreferences().getiGPSAfastamento() + "m \n" +
                                "Sugerimos valores menores que 20 m.", null);
            }

            // Uses the absolute value, so both signs are checked: -700 and 700 warn, while 600 and
            // -600 do not.
            if (Math.abs(Model.getPreferences().getiCalMiliSegPorHora()) > 600) {
                Dlgs.ShowAviso(mContext,
                        "Calibração do Relógio = " + NavUtil.FormataCalibracaoRelogio(Model.getPreferences().getiCalMiliSegPorHora()) + " \n" +
                                "Valor muito acima do esperado. Sugerimos rever este valor."
                        , null);
            }

            // com sensor bluetooth como origem, a calibracao de km do veiculo fica em 1.0
            if (mHodomControl.isOrigemSnsBlue_Cfg()) {
                // Writes and flags only when the value differs, so a value already at 1.0 does not
                // trigger a save.
                if (Model.getPreferences().getdAferCALKmVeiculo() != 1.0) {
                    Model.getPreferences().setdAferCALKmVeiculo(1.0);
                    bTeveAlteracaoConfig = true;
                }
            }


            // Verifica se mandou usar Bluetooth A, tem que ter kit montado nesta APP
            //
            TRegBlueAtivo RegBlueAtivo = VerificaQuaisBluePodemSerUsado();
            // Slot A may stay on only when its kit is active and is master. Example: a kit active
            // as slave still gets the slot A flag cleared.
            if (!(RegBlueAtivo.bBlueKit_AA_Ativado_Master_Ou_Slave && RegBlueAtivo.bBlueKit_A_Master)) {
                if (Model.getPreferences().isbBlue_A_On()) {
                    ShowErro_ViaHandler("Bluetooth do Droid Piloto A estava ligado.\nNa configuração atual esta opção deve estar resetada.\nConfiguração foi corrigida.");
                    Model.getPreferences().setbBlue_A_On(false);
                    bTeveAlteracaoConfig = true;
                }
            }

            // With the internal Nano Box GPS as odometer origin, the slot B flag is kept even when
            // the sensor is not active.
            if (!RegBlueAtivo.bBlueSNSAtivado && !Model.getPreferences().getOpOrigemHodom().equals(EnumOrigemHodom.opHodom_FROM_HODOM_INTERNO_NANO_BOX_GPSx)) {
                    if (Model.getPreferences().isbBlue_B_Box_On()) {
                    ShowErro_ViaHandler("Bluetooth do BlueBox estava ligado.\nNa configuração atual esta opção deve estar resetada.\nConfiguração foi corrigida.");
                    Model.getPreferences().setbBlue_B_Box_On(false);
                    bTeveAlteracaoConfig = true;
                }
            }

            // Slot C depends only on whether the second kit is active.
            if (!RegBlueAtivo.bBlueKitB_Blue_CC_Ativado) {
                if (Model.getPreferences().isbBlue_C_On()) {
                    ShowErro_ViaHandler("Bluetooth do Droid Piloto B estava ligado.\nNa configuração atual esta opção deve estar resetada.\nConfiguração foi corrigida.");
                    Model.getPreferences().setbBlue_C_On(false);
                    bTeveAlteracaoConfig = true;
                }
            }

            // nao aceita nomes iguais de dois equipamentos
            if (StringUtilTotem.sameTextTotemCaseInsensitive(Model.getPreferences().getStrBlue_A_DeviceName() , Model.getPreferences().getStrBlue_C_DeviceName()) &&
                    Model.getPreferences().isbBlue_A_On() &&
                    Model.getPreferences().isbBlue_C_On())  {
                // Runs after the slot resets, so a slot already turned off above cannot trip it.
                // Slot A keeps priority, and only slot C is switched off.
                ShowErro_ViaHandler("Droid Piloto A e Droid Piloto B tem o mesmo nome.\nEscolher outro equipamento como Droid Piloto B.\nConfiguração foi corrigida. Droid Piloto B foi desligado.");
                Model.getPreferences().setbBlue_C_On(false);
                bTeveAlteracaoConfig = true;
            }

            // One save covers every correction flagged above; with none flagged, storage is left
            // untouched.
            if (bTeveAlteracaoConfig)
                Model.savePreferencesToHD("pos correção de config");
        }


        /**
         * Every stored limit is multiplied by 10 before use, so a stored 15 becomes 150. The bar
         * gets four limits plus the tolerance, while the color state gets only the two start
         * limits from a separate preference set.
         */
        public void TNavGrafico_TNavCorVariavel_CorTNav_SetaLimites() {

            UiVw.TNavGrafico.setLimitesCent(Model.getPreferences().getRegLimitesBarraTNav().iIniAdianDecimo * 10,
                    Model.getPreferences().getRegLimitesBarraTNav().iFimAdianDecimo * 10,
                    Model.getPreferences().getRegLimitesBarraTNav().iIniAtrasDecimo * 10,
                    Model.getPreferences().getRegLimitesBarraTNav().iFimAtrasDecimo * 10,
                    Model.getPreferences().getiToleranciaBarraDecimo() * 10);

            RegDados.RegNavEstadoCorTNav.SetaLimites(
                    Model.getPreferences().getRegLimitesCorTNav().iIniAdianDecimo * 10,
                    Model.getPreferences().getRegLimitesCorTNav().iIniAtrasDecimo * 10
            );
        }


        /**
         * First makes sure the configured layout file exists, falling back to the safety layout
         * and saving. It then reads the name again and loads the field list from that file, or
         * shows an error if the file is still missing.
         */
        public void CarregaArquivoDeDefinicaoDeTelaCustomNaoAplica() {

            // Kept for the error text, because the fallback overwrites the preference with the
            // safety layout path.
            String nomeArquivoDeTela_ImportarNaoComparar = Model.getPreferences().getStrNomeArquivoCfgTela();
            if (SetaModoSegurancaParaConfigTela_SePrecisar(Model.getPreferences().getStrNomeArquivoCfgTela())) {
                ShowErro_ViaHandler("Arquivo de definição de layout de tela " + FileUtilTotem.getNomeEExtensao(nomeArquivoDeTela_ImportarNaoComparar) + " não foi encontrado\nPor protecao opção de tela foi alterada para Tela em Modo Segurança.\nVolte na configuração, escolha outro arquivo de definição de tela (Layout de tela).");
                Model.savePreferencesToHD("falta cfg tela");
            }

            // Read again because the fallback may have replaced the name. If the safety copy also
            // failed, the existence check below catches it.
            String nomeArquivoDeTela_ImportarNaoComparar_2 = Model.getPreferences().getStrNomeArquivoCfgTela();
            File fJaExistia = new File(nomeArquivoDeTela_ImportarNaoComparar_2);
            if (fJaExistia.exists()) {
                // Init_Captura runs first; its RectVidro is then passed to readListaCamposFromHD
                // together with the file name.
                EditorUtils.Init_Captura(mContext, displayMetrics);
                SelfFunc.readListaCamposFromHD(EditorUtils.RectVidro, nomeArquivoDeTela_ImportarNaoComparar_2);
            } else {
                ShowErro_ViaHandler("Arquivo de definição de layout de tela " + FileUtilTotem.getNomeEExtensao(nomeArquivoDeTela_ImportarNaoComparar_2) + " não foi encontrado");
            }

         }


         /**
          * Returns true only when it had to switch to the safety layout. The switch is in memory
          * only, so the caller is responsible for saving.
          */
         public boolean SetaModoSegurancaParaConfigTela_SePrecisar(String strCfgTelaSendoUsada){

            File fCfgTela = new File(strCfgTelaSendoUsada);
            if(fCfgTela.exists())
                return false;

            CriaConfigTelaModoSegurancaDeFato();
            return true; // arquivo nao encontrado, passou para modo seguranca
         }


         /**
          * The asset is copied only when the safety file is missing, so an existing file is never
          * overwritten. The preference is pointed at the constant path whether or not the copy
          * succeeded.
          */
         public void CriaConfigTelaModoSegurancaDeFato() {

            File fJaExistia = new File(PreferencesBean.CTE_TELA_EXEMPLO_SEMPRE_EXISTE);
            if(!fJaExistia.exists())
                AssetsUtilTotem.copyAssetsTotemToSdCard(this, "Tela_Ex_Modo_Seguranca", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA); // copia do assets

             Model.getPreferences().setStrNomeArquivoCfgTela(PreferencesBean.CTE_TELA_EXEMPLO_SEMPRE_EXISTE);
         }



         /**
          * Forces a refresh and rebuilds the screen; any exception is caught and shown with its
          * message instead of propagating.
          */
         private void RESIZE_TELA_SOMENTE_PARA_TESTE() {
              try {
                  // Set before the resize call so the forced refresh is already in place when
                  // ResizeRefreshTela_AntigoMontaEsqueleto runs.
                  RegDados.getRegEventos().setbRefreshForcado(true);
                  ResizeRefreshTela_AntigoMontaEsqueleto("posconfig");
              } catch (Exception e) {
                  Dlgs.ShowErro(mContext, "Falha grave em na RemontaEsqueletoResizeRefreshTela\ne=" + e.getMessage(), null);
              }
         }

}
