/*
 * Handles a button press captured during navigation. It opens a numeric editor pre-filled with a
 * suggested odometer value, then turns the confirmed number into either a lap correction or a
 * calibration (aferição). EDITA_LAP_OU_AFERE takes its suggestion from the MKM check when it
 * applies, or otherwise from the capture and the nearest reference. Its onOk callback converts the
 * typed apparent value to an accumulated one, moves it to a nearby zeroing reference where the
 * rules allow, and then either finalizes through mHodomControl or opens a confirmation screen. The
 * static fields are used directly, so they must be set before these methods run.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.calculos.Busca;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.calculos.TCalculoUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.calculos.TRegMkmStatus;
import br.com.talverel.appTotemBase.calculos.TRegTrcKm;
import br.com.talverel.appTotemBase.constante.EnumEditorOuEdiWaitID;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumTipoConfirmarAfericao;
import br.com.talverel.cteIniFile.EnumTipoConfirmarCorrecao;
import br.com.talverel.cteIniFile.EnumTipoProtecaoZeramento;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.AutoW.TRegAutoW;
import br.com.talverel.hodom.AutoW.TRegLogCorrecao;
import br.com.talverel.hodom.AutoW.TelaELista.TRegUltimoPtoExato;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libEditorGenerico.EnumEditorCancelOrigem;
import br.com.talverel.libEditorGenerico.EnumEditorFuncEspecial;
import br.com.talverel.libEditorGenerico.EnumTeclaEditor;
import br.com.talverel.libEditorGenerico.EnumTipoEdicaoCustom;
import br.com.talverel.libEditorGenerico.OnDlgEdtCustomListener;
import br.com.talverel.libEditorGenerico.TRegEditorCfg;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.libgps.R;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

public class MainActivity extends Activity {

    private DisplayMetrics displayMetrics;
    /**
     * A single editor dialog shared by every instance; ShowEditor is called on it without a null
     * check.
     */
    private static DlgEdtCustom edtCustomMain = null;

    /**
     * Receives the finished lap corrections and calibrations, either directly or after
     * confirmation is skipped.
     */
    public static HodomController mHodomControl = null;
    /**
     * Supplies the last exact physical point, and calibration is refused when it returns null.
     */
    private TAutoWController mAutoWController;

    private Context mContext;
    /**
     * Supplies the yellow editor frame used when the press falls inside an MKM.
     */
    public static TelaUIRam UiVw;
    /**
     * Supplies the current reference index, which is used as a search hint and for looking up the
     * previous reference.
     */
    public static TRegDados RegDados;


    /**
     * parOpEditorOuEdiWaitID chooses between common lap, MKM lap and calibrate. The capture holds
     * the accumulated odometer at the moment of the press. All results are applied later, inside
     * the editor's onOk callback.
     */
    public void EDITA_LAP_OU_AFERE(EnumEditorOuEdiWaitID parOpEditorOuEdiWaitID, TRegBotaoECaptura parRegBotaoClickComLapCapture) throws Exception {
        EnumEditorFuncEspecial OpFuncDigitarKm = EnumEditorFuncEspecial.CTE_FUNC_NONE;
        String strCampo;

        int iHodomAcumuladoEmulaDigitado;
        int iHodomAparenteSugerido;

        // The MKM check runs only for the MKM lap editor and only when the MKM preference is on;
        // otherwise RegMkmStatus is not filled by the check.
        boolean bAplicaMKM = ((parOpEditorOuEdiWaitID.equals(EnumEditorOuEdiWaitID.CTE_EDITOR_LAP_MKM)) && (Model.getPreferences().isbTemMKM()));

        TRegMkmStatus RegMkmStatus = new TRegMkmStatus();

        // Finds the stretch and apparent km nearest to the truncated accumulated value, starting
        // from the current reference. Its apparent km is the suggestion whenever the press is
        // outside an MKM.
        TRegTrcKm RegTrcKmAproximado = Busca.BuscaTrcEKmAparenteFromAcumulado_ComSugestaoIndRef(parRegBotaoClickComLapCapture.getRegCapture().getiHodomAcumulado_Truncado(), RegDados.getiIndiceRefAtual());

        if (bAplicaMKM) {
            TCalculoUtils.VerificaSeDentroMKM_RetornoNoRegMKM(parRegBotaoClickComLapCapture,
                    RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO(),
                    RegMkmStatus);
        }

        // Inside an MKM, an alarm sounds and both suggested values come from the MKM status.
        // Outside one, a beep sounds and the accumulated value is the capture's double value cast
        // to int, which truncates it toward zero.
        if (RegMkmStatus.isbPontoDentroDoMKM()) {
            Som.playSound(EnumSomPriority.CTE_SOM_PRIORIDADE_8, Sounds.ALARME_E_2F);
            iHodomAparenteSugerido = RegMkmStatus.getiHodomAparenteSugerido();
            iHodomAcumuladoEmulaDigitado = RegMkmStatus.getiHodomAcumuladoSugerido();
        }
        else {
            Som.playSound(EnumSomPriority.CTE_SOM_PRIORIDADE_8, Sounds.BEEP);
            iHodomAparenteSugerido =  RegTrcKmAproximado.getiKmAparente();
            iHodomAcumuladoEmulaDigitado = (int) parRegBotaoClickComLapCapture.getRegCapture().getdHodomAcumulado();
        }

        // Em levantamento do organizador o editor sugere o acumulado
        if (FlavorUtils.isSoftOrganizadorx() && (Model.getPreferences().getOpTipoProva().equals(EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO))) {
            // In an organizer survey the suggestion equals the accumulated value, so the later
            // difference parValor minus the suggestion is measured directly against the
            // accumulated value.
            iHodomAparenteSugerido = iHodomAcumuladoEmulaDigitado;
            strCampo = "(lev)";
        }
        else
            strCampo = "";

        // Builds the editor title and chooses the km digit mode. Calibration always edits in
        // 1-metre steps, while laps use the configured digit setting.
        switch (parOpEditorOuEdiWaitID) {
            case CTE_EDITOR_LAP_COMUMx:
                OpFuncDigitarKm = Model.getPreferences().getOpDigitarKmCasas().getOpFuncDigitarKm();
                strCampo += "Hodom ( LAP COMUM ) " + "(Acu=" + iHodomAcumuladoEmulaDigitado + ")";
                break;
            case CTE_EDITOR_LAP_MKM:
                OpFuncDigitarKm = Model.getPreferences().getOpDigitarKmCasas().getOpFuncDigitarKm();
                if (RegMkmStatus.isbPontoDentroDoMKM())
                    strCampo += "Hodômetro ( LAP MKM ) " + "(RefSug=" + (RegMkmStatus.getiIndRefSugerida() + 1) + ")";
                else
                    strCampo += "Hodômetro ( LAP MKM ) " + "(Acu=" + iHodomAcumuladoEmulaDigitado + ")";
                break;

            case CTE_EDITOR_AFERE:
                OpFuncDigitarKm = EnumEditorFuncEspecial.CTE_FUNC_EDICAOKM_1_METRO;
                strCampo += "AFERIR / KM DA PLANILHA";
                break;
            default:
                Dlgs.ShowErro(mContext, "Falta código para esta operação (cod234)!", null);
                strCampo = "xx";
        }

        // Default numeric editor with increment and decrement keys, using the function and
        // keyboard layout chosen above.
        TRegEditorCfg RegEditorAjustaNumero = EditorUtils.getCfgEditorNumerosPadrao(this, displayMetrics, strCampo);
        RegEditorAjustaNumero.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC);
        RegEditorAjustaNumero.setOpFuncEspecial(OpFuncDigitarKm);
        RegEditorAjustaNumero.setOpOpcoesLayout(Model.getPreferences().getOpOpcoesTecladoLap());
        // A yellow frame tells the user the value came from an MKM match; green means the ordinary
        // suggestion.
        if (RegMkmStatus.isbPontoDentroDoMKM())
            RegEditorAjustaNumero.setRegBordaCfgTextoMain(UiVw.RegRoundRect_Editor_Fundo_Amarelo_Deu_MKM);
        else
            RegEditorAjustaNumero.setRegBordaCfgTextoMain(EditorUtils.RegRoundRect_Editor_Fundo_Verde);

        // Copied into a final local so the anonymous listener can compare the typed value with it.
        final int  iHodomAparenteSugeridoUsoEmSeguida = iHodomAparenteSugerido;
        // Only onOk acts on the result. The other callbacks are empty, so cancelling leaves
        // nothing changed.
        edtCustomMain.ShowEditor(iHodomAparenteSugerido, "", RegEditorAjustaNumero, parOpEditorOuEdiWaitID.getIdx(),new OnDlgEdtCustomListener() {
            @Override
            public void onClickEmAlgo(EnumTeclaEditor parOpAlgo, EnumOrigemBotaoClick parOpOrigem) {
            }

            @Override
            public void onOk(int parValor, EnumOrigemBotaoClick parOpOrigem, Object parRegDados) {

                // Confirming the unchanged suggestion outside an MKM does nothing. Inside an MKM
                // the suggestion is applied even when it is left unchanged.
                if ((parValor != iHodomAparenteSugeridoUsoEmSeguida) || (RegMkmStatus.isbPontoDentroDoMKM()==true )
                        ) {

                    switch (parOpEditorOuEdiWaitID) {
                        case CTE_EDITOR_AFERE: {

                            int iValorDigitadoAcumuladoAjustadoParaRef = parValor;
                            // Converts the typed apparent value to accumulated by adding its
                            // difference from the suggestion. Example: accumulated 12345,
                            // suggested 2300, typed 2310 gives 12355. When navigation was
                            // cancelled by the user, the typed value is used as it is.
                            if (Model.getPreferences().isbNavegacaoCanceladaPeloUser()==false)
                                iValorDigitadoAcumuladoAjustadoParaRef = iHodomAcumuladoEmulaDigitado + (parValor - iHodomAparenteSugeridoUsoEmSeguida);
                            // A typed zero is replaced by the accumulated km of the previous
                            // reference, but only if the current index is above 1 and that
                            // reference is valid and a zeroing point.
                            if (parValor == 0) {
                                // se o valor digitado for zero, tenta achar um zeramento perto...  isso fará com que aferir o trecho Para zero tbm funcione
                                try {
                                    // Index checks and lookups can throw; errors are only
                                    // reported, and the adjusted value computed so far is still
                                    // used.
                                    if (RegDados.getiIndiceRefAtual() > 1) {
                                        TRegRef RegRefMudaArredondaZero = LibERoadFacade.getRegRef(RegDados.getiIndiceRefAtual() - 1);
                                        if ((RegRefMudaArredondaZero.isbDadoValido()) && (RegRefMudaArredondaZero.isbZeramento()))
                                            iValorDigitadoAcumuladoAjustadoParaRef = RegRefMudaArredondaZero.getiKmAcumulado();
                                    }
                                }
                                catch (Exception e)
                                { ShowErro_ViaHandler("Erro na Aferição /Valor digitado Zero. e=" + e.getMessage()); }
                            } else {
                                // Esta rotina muda o valor digitado para o zeramento anterior se ele estiver mais perto da captura
                                try {
                                    // The value moves to the previous zeroing reference only if
                                    // that reference is closer to the capture. Example: capture
                                    // 5000 and adjusted 5040 give a distance of 40; a zeroing
                                    // point at 4990 is 10 away, so 4990 is used.
                                    if (RegDados.getiIndiceRefAtual() > 1) {
                                        TRegRef RegRefMudaArredondaAfericao = LibERoadFacade.getRegRef(RegDados.getiIndiceRefAtual() - 1);
                                        if ((RegRefMudaArredondaAfericao.isbDadoValido()) && (RegRefMudaArredondaAfericao.isbZeramento())) {
                                            int iDistancia = Math.abs(iValorDigitadoAcumuladoAjustadoParaRef - parRegBotaoClickComLapCapture.getRegCapture().getiHodomAcumulado_Truncado());
                                            if (Math.abs(RegRefMudaArredondaAfericao.getiKmAcumulado() - parRegBotaoClickComLapCapture.getRegCapture().getiHodomAcumulado_Truncado()) < iDistancia)
                                                iValorDigitadoAcumuladoAjustadoParaRef = RegRefMudaArredondaAfericao.getiKmAcumulado();
                                        }
                                    }
                                }
                                catch (Exception e)
                                { ShowErro_ViaHandler("Erro no cálculo da aferição e=" + e.getMessage()); }
                            }
                            // Runs even if the adjustment above failed, using whatever value was
                            // reached.
                            FUNC_FINALIZA_AFER_ENTRA_CONFIRMACAO_SE_PRECISAR(iValorDigitadoAcumuladoAjustadoParaRef, parRegBotaoClickComLapCapture);
                            break;
                        }

                        // Falls through, so common and MKM laps share the same handling.
                        case CTE_EDITOR_LAP_COMUMx:

                        case CTE_EDITOR_LAP_MKM: {

                            int iValorDigitadoAcumulado = parValor;
                            // Uses the same apparent-to-accumulated conversion as calibration.
                            if (Model.getPreferences().isbNavegacaoCanceladaPeloUser()==false) // se cancelou a navegacao o digitado será o aparente que está na marcação...
                                iValorDigitadoAcumulado = iHodomAcumuladoEmulaDigitado + (parValor - iHodomAparenteSugeridoUsoEmSeguida);

                            // The log record carries the capture and the accumulated value, and it
                            // may be overridden below by a zeroing reference.
                            TRegLogCorrecao RegLogCorrecao = new TRegLogCorrecao(EnumTipoKmCorrecao.CTE_KM_LOG_LAP_NORMAL);
                            RegLogCorrecao.setRegPtoFisicoBotECapt(parRegBotaoClickComLapCapture );
                            RegLogCorrecao.setiValorDigitadoAcumulado(iValorDigitadoAcumulado );

                            String strMensagensAdicionais = "";

                            // É LAP EM UM PONTO ZERADO?
                            if (!Model.getPreferences().getOpTipoProtecaoZeramento().equals(EnumTipoProtecaoZeramento.CTE_PROTECAO_ZERAR_NONE_OFF)) {
                                if (parValor == 0) {
                                    int  iIndRefSugerida = Busca.getiIndRef_ComZeramento_ProximosXisMetros_FromAcumulado_IndRefSugerida(parRegBotaoClickComLapCapture.getRegCapture().getiHodomAcumulado_Truncado(), Model.getPreferences().getiDistProtecaoZeramento(), RegDados.getiIndiceRefAtual());
                                    if (iIndRefSugerida > -1) {
                                        TRegRef  RegRefMudaArredondaInicio = LibERoadFacade.getRegRef(iIndRefSugerida);
                                        RegLogCorrecao.setiValorDigitadoAcumulado(RegRefMudaArredondaInicio.getiKmAcumulado());
                                        // Se está protegendo com aviso, diz qual é o ponto de zeramento mais próximo
                                        if (Model.getPreferences().getOpTipoProtecaoZeramento().equals(EnumTipoProtecaoZeramento.CTE_PROTECAO_ZERAR_COMAVISO))
                                            strMensagensAdicionais = "Zeramento Magnético" + "\n" + "O zeramento foi associado à referência que está " + (RegRefMudaArredondaInicio.getiKmAcumulado() - parRegBotaoClickComLapCapture.getRegCapture().getiHodomAcumulado_Truncado()) + " m adiante e é um novo trecho com zeramento.";
                                    }
                                }
                            }
                            // LAPS SEM CONFIRMAÇÃO: finaliza direto, senão abre a tela de confirmação
                            if (Model.getPreferences().getOpTipoConfirmarCorrecao().equals(EnumTipoConfirmarCorrecao.CTE_CONFIRMAR_NAO_NONE)) {
                                // Without confirmation the extra message is shown before
                                // finalizing; with confirmation it is shown after the confirmation
                                // screen is opened.
                                if (StringUtilTotem.StringVazia(strMensagensAdicionais)==false)
                                    MessageBox(strMensagensAdicionais);
                                mHodomControl.FUNC_Finaliza_Hodom_From_RegLogCorrecao(RegLogCorrecao, EnumOrigemCmdSns.CTE_CMD_FROM_BTN_LAP_Start,false);
                            }
                            else {
                                // The confirmation screen receives the same log record, already
                                // adjusted for zeroing.
                                TelaConfirmacao_CalculaErroInterno(EnumEditorOuEdiWaitID.CTE_CONFIRMA_LAPx, RegLogCorrecao);
                                if (StringUtilTotem.StringVazia(strMensagensAdicionais)==false)
                                    MessageBox(strMensagensAdicionais);
                            }
                            break;
                        }

                        default:{
                            break;
                        }
                    }
                }
            }
            @Override
            public void onVoltaCampo() {
            }
            @Override
            public void onCancel(EnumEditorCancelOrigem parOpCancelorigem) {
            }
        });
    }

    /**
     * Builds and applies a calibration from the last exact point up to this capture. It does
     * nothing further when no exact point exists.
     */
    private void FUNC_FINALIZA_AFER_ENTRA_CONFIRMACAO_SE_PRECISAR(int iAcumuladoIgualAparente, TRegBotaoECaptura parRegBotaoClickComLapCapture) {
        TRegLogCorrecao RegLogAfer = null;
        TRegUltimoPtoExato RegUltimoPtoExato = mAutoWController.getUltimoPontoFisico_NullSeNaoExiste();
        if (RegUltimoPtoExato == null) {
            ShowErro_ViaHandler("Para aferir é necessário corrigir o hodômetro no inicio da pista de aferição.");
            return;
        }
        // A temporary record holds the capture and the typed value so the calculation can measure
        // the leg's error.
        TRegAutoW RegAutoWAferCorrigeErro = new TRegAutoW();
        RegAutoWAferCorrigeErro.getRegLogCorrecao().setRegPtoFisicoBotECapt(parRegBotaoClickComLapCapture);
        RegAutoWAferCorrigeErro.getRegLogCorrecao().setdValorDigitadoAcumulado(iAcumuladoIgualAparente); // grava a digitação para calcular o erro

        // W/Fator novo está em RegAutoWAferCorrigeErro.getRegLogCorrecao().getRegErroKmTodos().getRegDadosCalc().getRegAferCalc()
        TCalculoUtils.CalculaAfericaoPelaPerna_Anterior_Atual(RegUltimoPtoExato, RegAutoWAferCorrigeErro);

        // The log that is actually applied copies only the computed calibration from the temporary
        // record, plus the capture and the typed value.
        RegLogAfer = new TRegLogCorrecao(EnumTipoKmCorrecao.CTE_KM_LOG_AFERE);
        RegLogAfer.setRegPtoFisicoBotECapt(parRegBotaoClickComLapCapture);
        RegLogAfer.setiValorDigitadoAcumulado(iAcumuladoIgualAparente);
        RegLogAfer.getRegErroKmTodos().getRegDadosCalc().setRegAferCalc(RegAutoWAferCorrigeErro.getRegLogCorrecao().getRegErroKmTodos().getRegDadosCalc().getRegAferCalc());
        RegLogAfer.setStrNome("from afer");
        // A calibration is applied or confirmed only when the leg type yields a suggested W.
        // Otherwise the leg's description is shown in red as an error.
        if (RegAutoWAferCorrigeErro.getOpTipoPerna().isbTemWSugerido()) {
            if (Model.getPreferences().getOpTipoConfirmarAfericao().equals(EnumTipoConfirmarAfericao.CTE_CONFIRMAR_SIM))
                TelaConfirmacao_CalculaErroInterno(EnumEditorOuEdiWaitID.CTE_CONFIRMA_AFERE, RegLogAfer);
            else {
                // Sem confirmação
                mHodomControl.FUNC_AFERE_CONCLUIR_Para_Todos(RegLogAfer, EnumOrigemCmdSns.CTE_CMD_FROM_FIM_AFER);

                String strInf;
                // After it is applied, the toast reports the new value read from preferences: W
                // for sensor A or B, or the GPS factor limited to calibration decimals.
                switch (Model.getPreferences().getOpModoTrabalho().getOpTipoAfer()) {
                    case CTE_AFER_KM_SENSORBLUE_A:
                        strInf = "Novo W = " + Model.getPreferences().getiW_A_SensorBlue();
                        break;
                    case CTE_AFER_KM_SENSORBLUE_B:
                        strInf = "Novo W = " + Model.getPreferences().getiW_B_SensorBlue();
                        break;
                    case CTE_AFER_KM_GPS:
                        strInf = "Novo Fator GPS = " + FormataNavTotem.LimitaCasasAfer(Model.getPreferences().getdAferCALGPS());
                        break;
                    default:
                        strInf = "xx";
                        break;
                }
                DisparaToastAvisoNovoW(strInf, false);
            }
        }
        else {
            MessageBox("Erro = " + RegAutoWAferCorrigeErro.getOpTipoPerna().getStrItemDescricao(), getResources().getColor(R.color.vermelho_claro));
        }
    }
}
