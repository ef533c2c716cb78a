/*
 * Main navigation screen of the rally app. Other classes reach the hodometer, the Bluetooth kits,
 * the navigation data and the screen views through its static fields. The instance keeps the
 * per-segment warning state. Starting a segment or rotating the screen recalculates the race clock
 * into RegDados and then posts refresh messages through handlers instead of redrawing directly.
 * Voice warnings are driven by repeated calls with the current timer, and a saved last-second
 * field per warning makes each warning sound at most once per second value. It also builds an
 * about box that gathers version, file, device, antenna and clock diagnostics.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.widget.TextView;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.SelfDisplay.SelfDisplayUtils;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.calculos.Busca;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.calculos.TNavegCalcUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.constante.Evento;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.appTotemBase.msgNaoMostrar.MsgNaoMostrar;
import br.com.talverel.appTotemBase.util.CalClock;
import br.com.talverel.appTotemBase.util.ERoadFileUtil;
import br.com.talverel.appTotemBase.util.EnumOrigemDebugRecalcClock;
import br.com.talverel.appTotemBase.util.NavUtil;
import br.com.talverel.cteIniFile.EnumAvisoAntecipado;
import br.com.talverel.cteIniFile.EnumLayoutTela;
import br.com.talverel.cteIniFile.EnumRegressivoLargada;
import br.com.talverel.hodom.AutoW.TRegLogCorrecao;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.libnaveroad.packToken.TTokenSenhaController;
import br.com.talverel.packAndroidScreen.DeviceUtils;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packFormatacoes.ConversoesUtil;
import br.com.talverel.packFormatacoes.EnumCalFormat;
import br.com.talverel.packFormatacoes.FormatCalendar;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.roadBook.Control.RoadBookController;
import java.util.Calendar;

/**
 * Activity that holds the navigation state. Its static fields are shared with the rest of the app,
 * so they are set outside the code shown here and must be non-null before the refresh and rotation
 * paths run.
 */
public class MainActivity extends Activity
{
    public static HodomController mHodomControl;
    public static BlueDroidPilotoController mBlueKitControl_AA;
    public static BlueDroidPilotoController mBlueKitControl_BB;
    public static TRegDados RegDados;
    public static TelaUIRam UiVw;

    /**
     * Priority given to the anticipated segment-change voice message when it is queued in Som.
     */
    private static final EnumSomPriority CTE_PRIORIDA_MSG_VEL_SOBE = EnumSomPriority.CTE_SOM_PRIORIDADE_5;

    private Context mContext;
    private TNavegCalcUtils NavegCalcUtils;
    private DisplayMetrics displayMetrics;

    private RBEDBManager dbManagerRBE;

    private SelfDisplayUtils SelfFunc;

    private TTokenSenhaController TokenOrganizadorControl;
    /**
     * Final handler that carries screen (glass) update messages.
     * DisparaTrechoNumeroDigitado_CancelaNaveg_SePrecisar removes its pending messages with what 2
     * before finalizing the hodometer.
     */
    private final Handler mHandlerUpdateVidro;

    // Ultimo segundo ja avisado em cada aviso, para nao repetir o mesmo aviso
    private int iSvRegressivoFimTrcBipeSec;
    /**
     * Each iSv field holds the last second value already handled by its warning. -1 means none, so
     * the first real second after a reset always counts as new.
     */
    private int iSvEventosAntecipadosSec;
    private int iSvAvisoAntecipadoMudaTrcSec;
    private int iSvRegressivoLaregadaSec;
    /**
     * The reset methods clear these four counters. iSvRegressivoLaregadaSec is cleared by neither
     * method and only changes inside the start countdown.
     */
    private int iSvRegressivoAnimacaoSec;

    /**
     * Cleared to false whenever a new segment starts.
     */
    private boolean bJaLigouSetaDelizante;

    private RoadBookController RB;


    /**
     * Builds the about box as one text block made of sections. Each risky section runs in its own
     * try so that a failure keeps that section's default text instead of aborting the dialog.
     */
    public void showAlertDialogAboutBox()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String sAppName = getResources().getString(com.example.zip.R.string.app_name);

        String sVerBT = "";

        // The Bluetooth library version is only added when the work mode is Blue master.
        if (Model.getPreferences().getOpModoTrabalho().isbEhBlueMaster()) sVerBT += " (BT v" + mHodomControl.BlueSNS.getVersionLib() + ")";

        String siSeOrganizadorEntaoInfoToken = "";
        if (Model.getPreferences().getOpTipoProva().isbOrganizador())
        {
            // Default organizer text. It stays in place if reading the base file name or the token
            // throws.
            siSeOrganizadorEntaoInfoToken = "--- Organizador -------\n" +
                    "Falha Base Fechada!\n";

            try
            {
                String tNomeBase = FileUtilTotem.getNomeEExtensao(dbManagerRBE.getBaseFileName());

                siSeOrganizadorEntaoInfoToken = "--- Organizador -------\n" +
                        tNomeBase + "\n" +
                        " Data Limite=" + FormatCalendar.CalendarToStr(this.TokenOrganizadorControl.getRegTokenOrg().calDataExpiracao, EnumCalFormat.opCAL_Data) + "\n" +
                        " Modo Org Ativado=" + FormatacoesUtils.BoolToStrSimNao(this.TokenOrganizadorControl.isbModoFullAtivado()) + "\n";
            }
            catch (Exception eAAAAX)
            {
            }
        }

        String sLinkText = "--- Versões --------\n" +
                sAppName + " (" + DeviceUtils.getAPKVersionName(this) + ")" + " (LibArq v" + LibERoadFacade.getLibVersion() + ")" + sVerBT + "\n" +
                siSeOrganizadorEntaoInfoToken +
                "--- Arquivo -------\n" + ERoadFileUtil.fileNameBin + "\nVersao Totem Planilha: " + LibERoadFacade.getVersaoTotemPlanilha() + "\n" +
                "Qtde Trechos: " + LibERoadFacade.getListaRegTrcSize() + " / " +  "Qtde Refs: " + LibERoadFacade.getListaRegRefSize() + "\n" +

                "--- Infos ---------" + "\n" +

                "Larg x Alt: " + displayMetrics.widthPixels + " x " + displayMetrics.heightPixels + "\n" +
                "Modelo: " + DeviceUtils.getDeviceName() + " Droid " + DeviceUtils.getAndroidVersion() + "\n";

        // Default antenna text. It is replaced by "Não Conectado" when the link is down, and kept
        // only if the status calls throw.
        String sInfoAntena = "não conectado (x2)";

        try
        {
            if (mHodomControl.getBlueSNS().isConectado_E_LinkOk())
                sInfoAntena = "--- Box Bluetooth -------\n" +
                        "Antena: " + mHodomControl.getBlueSNS().getDeviceName() + "\n" +
                        mHodomControl.getBlueSNS().getStrVerTipoHard() + "\n" +
                        mHodomControl.getBlueSNS().getmRegBlueDevice().getOpTipoBlackBox().getItemDescricao() + "\n";
            else
            {
                sInfoAntena = "Não Conectado\n";
            }
        }
        catch (Exception e)
        {
        }

        sLinkText += sInfoAntena;

        sLinkText += "--- Info Relogio ----\n" +
                "Calibração Relogio: " + FormataNavTotem.strMiliPorHora(Model.getPreferences().getiCalMiliSegPorHora(), true) + "\n";

        // Clock calibration details appear only when a calibration in milliseconds per hour is
        // set. A value of 0 shows just the calibration line.
        if (Model.getPreferences().getiCalMiliSegPorHora() != 0) sLinkText +=
                "Calib Off Set: " + FormataNavTotem.strMiliToDataHMS(Model.getPreferences().getlMiliCalendarOffSetCalClock()) + "\n" +
                        "Elapsed: " + FormataNavTotem.strMiliToMin_HoraDecimal(CalClock.getlElapsedMiliDesdeOffSet()) + "\n" +
                        "Delta Corrigido : " + FormataNavTotem.strCentToCent_SegDuasCasas(CalClock.getlDeltaCalibracaoCentAplicarNoRelogio()) + "\n";

        // Both operands are long, so the division truncates before the value is widened to float.
        // For example, 201326592 bytes / 1048576 = 192, shown as 192 MB.
        float iMemA = Runtime.getRuntime().maxMemory() / 1048576L;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Memory class is the per-app heap limit in MB reported by ActivityManager, shown next to
        // the runtime maximum.
        int memoryClass = activityManager.getMemoryClass();

        sLinkText += "--- Outros --------\n" +
                "Memoria Max: " +
                ConversoesUtil.LimitaCasasAfer(iMemA, 1) + "Mb " +
                ConversoesUtil.LimitaCasasAfer(memoryClass, 1) + "Mb\n";

        sLinkText += "www.navegacao.example";

        TextView msg = new TextView(this);
        SpannableString s = new SpannableString(sLinkText);
        // Linkify turns the web address at the end into a clickable span. LinkMovementMethod on
        // the TextView is what lets a tap on that span open it.
        Linkify.addLinks(s, Linkify.WEB_URLS);
        msg.setText(s);
        msg.setMovementMethod(LinkMovementMethod.getInstance());

        // Not cancelable, so only the Fechar button closes the dialog.
        builder.setView(msg).setCancelable(false).setPositiveButton("Fechar", new DialogInterface.OnClickListener()
        {
            public void onClick(final DialogInterface dialog, final int id)
            {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Recalculates the race clock from the current calendar time and the start time in hundredths
     * (from preferences) into RegDados' time record. It then queues a full refresh with code 2 and
     * a battery refresh. Any exception is swallowed, so a failed recalculation also skips both
     * refreshes.
     */
    public void iniciarNavegacao_RecalcRelogio_Dados_Refresh()
    {
        try
        {
            NavegCalcUtils.RecalculaRelogioRetornaEmRegTime_SENSORBLUE
                    (EnumOrigemDebugRecalcClock.CTE_ORIGEM_CLOCK_iniciarNavegacao_RecalcRelogio_Dados_Refresh,
                            Calendar.getInstance(), Model.getPreferences().getlHoraLargadaCent(), RegDados.getRegTime());

            REFRESH_TUDO_ViaHandler(2);

            RefreshBatteryDroidStatus_ViaHandler();
        }
        catch (Exception epoa)
        {
        }
    }

    // Giro de tela
    @Override
    public void onConfigurationChanged(Configuration newCFG)
    {
        // Display metrics are re-read first, so that everything after this that reads
        // displayMetrics sees the rotated width and height.
        super.onConfigurationChanged(newCFG);
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        ResizeRefreshTela_AntigoMontaEsqueleto("giro de tela");
        // The preferences null check guards only the graphic limits call.
        // ResizeRefreshTela_AntigoMontaEsqueleto has already read preferences without a check.
        if (Model.getPreferences() != null) TNavGrafico_TNavCorVariavel_CorTNav_SetaLimites();

        sendMsg_What_Tipo_ParaMainUI(43, 0);
        sendMsg_What_Obj_ParaMainUI(29, "from On Giro Pagina");

        // Refresh das antenas
        try
        {
            // Antenna status refresh runs in this order. If one controller throws, the remaining
            // ones and the clock recalculation are skipped.
            RefreshStatusBTMain(mBlueKitControl_AA.getBlueKit());
            RefreshStatusBTMain(mHodomControl.getBlueSNS());
            RefreshStatusBTMain(mBlueKitControl_BB.getBlueKit());

            // The clock is recalculated a second time here, because
            // ResizeRefreshTela_AntigoMontaEsqueleto already called this method.
            iniciarNavegacao_RecalcRelogio_Dados_Refresh();
        }
        catch (Exception eq2)
        {
        }

        TotExit_ViaHandlerX("On Giro");
    }

    /**
     * Rebuilds the screen. It forces the orientation chosen in preferences, rebuilds the editable
     * field list and, for the user custom layout, loads the layout definition file. It then
     * resizes and refreshes the clock, the screen and the battery.
     */
    private void ResizeRefreshTela_AntigoMontaEsqueleto(String tLog)
    {
        int ScreenOrientationTela = Model.getPreferences().getOpTelaOrientacao().getiIntScreenOrientationValue();
        setRequestedOrientation(ScreenOrientationTela);

        try
        {
            SelfFunc.CriaEPreencheListaCampo();

            if (Model.getPreferences().getOpLayoutTela().equals(EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER))
            {
                CarregaArquivoDeDefinicaoDeTelaCustomNaoAplica();
            }
        }
        catch (Exception mdk)
        {
            // A failure while building the field list or the custom layout only shows an error.
            // The resize and refresh below still run.
            Dlgs.ShowErro(mContext, "Falha grave criação Editor de Tela (Self) e=" + mdk.getMessage(), null);
        }

        Resize_Tela_Protegido("create");

        iniciarNavegacao_RecalcRelogio_Dados_Refresh();
        sendMsg_What_Obj_ParaMainUI(29, "RemontaResizeRefreshTela");
        RefreshBatteryDroidStatus_ViaHandler();
    }

    /**
     * Limpa as variaveis que precisam ser limpas para iniciar um novo trecho.
     */
    public void ResetaFlags_PorCausa_DisparaTrecho_DisparaRefresh()
    {
        // Trocou de trecho novo
        iSvRegressivoFimTrcBipeSec = -1;
        // -1 is below any second value the warnings compute, so after a segment change the next
        // call always counts as a new second.
        iSvEventosAntecipadosSec = -1;
        iSvAvisoAntecipadoMudaTrcSec = -1;
        iSvRegressivoAnimacaoSec = -1;
        bJaLigouSetaDelizante = false;

        REFRESH_TUDO_ViaHandler(9);
    }

    /**
     * Starts navigation at the typed segment number. Segment 0 cancels navigation when a
     * calibration segment exists; otherwise it is replaced by segment 1 after a tip. For a nonzero
     * segment, the accumulated distance of the previous index goes into the correction log. For
     * example, segment 3 looks up index 2. Navigation is then reactivated, the hodometer is
     * finalized from the log, and the road book gets a back-button event.
     */
    public void DisparaTrechoNumeroDigitado_CancelaNaveg_SePrecisar(int iIndTrc, TRegLogCorrecao tRLogCorrecao)
    {
        int iVai_A_M_a_S, iPosicAjusta = iIndTrc - 1;

        if (iIndTrc == 0)
        {
            if (Busca.isTemTrechoAfericao())
            {
                Model.getPreferences().setbNavegacaoCanceladaPeloUser(true);
            }
            else
            {
                if (!Model.getPreferences().isbMostrarMsgNaoPrecisaTrcZero())
                    MessageBox("Não é necessário disparar o trecho Zero para Aferir.\nDisparado trecho 1.");

                MsgNaoMostrar.ShowDicaNaoPrecisaTrechoZero(mContext);
                iIndTrc = 1;
            }
        }

        // iIndTrc is still 0 here only in the calibration-segment case, and then the accumulated
        // value is 0 and navigation stays cancelled.
        if (iIndTrc != 0)
        {
            iVai_A_M_a_S = Busca.KmAcumulado_From_IndTrc(iPosicAjusta);
            // Soh retoma a navegacao quando algum trecho foi digitado
            ReativaNavegacao();
        }
        else iVai_A_M_a_S = 0;

        tRLogCorrecao.setiValorDigitadoAcumulado(iVai_A_M_a_S);

        // Pending what 2 messages are dropped before the hodometer is finalized with the new
        // value.
        mHandlerUpdateVidro.removeMessages(2);
        mHodomControl.FUNC_Finaliza_Hodom_From_RegLogCorrecao(tRLogCorrecao, EnumOrigemCmdSns.CTE_CMD_FROM_DisparaTrecho_Navegador_TRC_PLUS_KM_APONTADOR_FROM_VIDRO, false);

        RB.maquinaDeEstado(Evento.CLIQUE_BOTAO_VOLTAR);
    }

    private void ReativaNavegacaoPeloRefIndex(int iIndRef)
    {
        // Only a reference that belongs to a real segment (number above 0) turns navigation back
        // on.
        if (LibERoadFacade.getRegRef(iIndRef).getTrcNumReal() > 0) ReativaNavegacao();
    }

    private void ReativaNavegacao()
    {
        Model.getPreferences().setbNavegacaoCanceladaPeloUser(false);
    }

    /**
     * Limpa as variaveis que precisam ser limpas para iniciar um novo trecho.
     */
    public void DisparaTrecho_KmComparado_FromInd_SetaFlag_NAO_CHAMAR_DIRETOxxxxxxxxxxxxxxxxxxxxxxxxxx(int iVai_A_M_a_S)
    {
        iSvRegressivoFimTrcBipeSec = -1;
        iSvEventosAntecipadosSec = -1;
        iSvAvisoAntecipadoMudaTrcSec = -1;
        iSvRegressivoAnimacaoSec = -1;
        bJaLigouSetaDelizante = false;
    }

    /**
     * Start countdown voice, meant to be called on every tick. It returns once the car has started
     * or when the preference is set not to warn.
     */
    public void AvisaVozRegressivoLargadaSePrecisarX()
    {
        if (RegDados.getRegTime().isbJaLargou()) return;

        if (Model.getPreferences().getOpRegressivoLargada() == EnumRegressivoLargada.opReglarg_NaoAvisa) return;

        // Segundos que faltam para a largada
        int iSlotLarga = RegDados.getRegTime().getRegressivoParaLArgadaAparente() / 100;
        if (iSvRegressivoLaregadaSec != iSlotLarga)
        {
            if (iSlotLarga == 60)
                Som.playSound("reg Larg", Sounds.VOZ_LARGADA_1MIN);
            else if (iSlotLarga == 120)
                Som.playSound("reg Larg", Sounds.VOZ_LARGADA_2MIN);
            else if (iSlotLarga == 300)
                Som.playSound("reg Larg", Sounds.VOZ_LARGADA_5MIN);
            else if (iSlotLarga == 900)
                Som.playSound("reg Larg", Sounds.VOZ_LARGADA_15MIN);

            else if (iSlotLarga == 30)
                Som.playSound("reg Larg", Sounds.VOZ_LARGADA_30SEG);

            else if (iSlotLarga == 5)
                Som.playSound("reg Larg", Sounds.VOZ_5);
            else if (iSlotLarga == 4)
                Som.playSound("reg Larg", Sounds.VOZ_4);
            else if (iSlotLarga == 3)
                Som.playSound("reg Larg", Sounds.VOZ_3);
            else if (iSlotLarga == 2)
                Som.playSound("reg Larg", Sounds.VOZ_2);
            else if (iSlotLarga == 1)
                Som.playSound("reg Larg", Sounds.VOZ_1);

            // The second is saved even when it matches no voice, so each second value is handled
            // only once while the timer keeps reporting it.
            iSvRegressivoLaregadaSec = iSlotLarga;
        }
    }

    /**
     * Anticipated segment-change voice. It needs the warning option on, a work mode that supports
     * it, both segments present and the car already started.
     */
    private void AvisoSomMudancaTrechoAntecipadoxx(int iSvIndTrcUltimoAvisoMediaAntecipado, UnitRegTrc trc, UnitRegTrc trcProx, int iTimerR)
    {
        boolean bSoarSomMudancaTrecho = false;

        if (Model.getPreferences().getOpAvisoAntecipado() != EnumAvisoAntecipado.Aviso_NaoAvisar)
        {
            if (Model.getPreferences().getOpModoTrabalho().isbTemAvisoPMMAntecipado())
            {
                if ((trcProx != null && trc != null))
                {
                    if (RegDados.getRegTime().isbJaLargou())
                    {
                        // Arredonda centesimos para segundos
                        int iSlotLarga = (iTimerR + 50) / 100;
                        if (iSvAvisoAntecipadoMudaTrcSec != iSlotLarga)
                        {
                            switch (Model.getPreferences().getOpAvisoAntecipado())
                            {

                                case Aviso_5seg:
                                    bSoarSomMudancaTrecho = (iSlotLarga == 5);
                                    break;
                                case Aviso_10seg:
                                    bSoarSomMudancaTrecho = (iSlotLarga == 10);
                                    break;
                                case Aviso_15seg:
                                    bSoarSomMudancaTrecho = (iSlotLarga == 15);
                                    break;
                                case Aviso_20seg:
                                    bSoarSomMudancaTrecho = (iSlotLarga == 20);
                                    break;
                                default:
                                    bSoarSomMudancaTrecho = false;
                                    break;
                            }

                            if (bSoarSomMudancaTrecho)
                            {
                                // Avisa uma vez so por trecho
                                if (iSvIndTrcUltimoAvisoMediaAntecipado != RegDados.iSvIndTrcUltimoAvisoMediaAntecipado)
                                {
                                    RegDados.iSvIndTrcUltimoAvisoMediaAntecipado = iSvIndTrcUltimoAvisoMediaAntecipado;
                                    MontaAvisoVozProximoTrecho_E_Toca_ViaThread(
                                            "Aviso Antecipado", true, CTE_PRIORIDA_MSG_VEL_SOBE, trc,
                                            trcProx, Model.getPreferences(), true);
                                }
                            }

                            // Saved whether or not a sound played, so the switch runs once per
                            // rounded second.
                            iSvAvisoAntecipadoMudaTrcSec = iSlotLarga;
                        }
                    }
                }
            }
        }
    }

    /**
     * Within 15 rounded seconds of the next segment, shows the zeroing image if that next segment
     * is a zeroing one. Visibility follows the work mode's image flag. This method never hides the
     * image.
     */
    private void VerificaEventosAntecipados(UnitRegTrc trc, UnitRegTrc trcProx, int iTimerR)
    {
        if ((trcProx != null && trc != null))
        {
            int iSlotLarga = (iTimerR + 50) / 100;
            if (iSvEventosAntecipadosSec != iSlotLarga)
            {
                if (iSlotLarga <= 15)
                {
                    // Mostra a imagem de zerar quando o proximo trecho eh de zeramento
                    if (NavUtil.TrechoEhZeramento(trcProx))
                        UiVw.img_Zerar_No_Comparado.setVisibility(TelaAux.Visivel(Model.getPreferences().getOpModoTrabalho().isbTemImagemZeramento()));

                    // The second is saved only inside the 15-second window. Above it, every call
                    // checks again, but nothing changes there.
                    iSvEventosAntecipadosSec = iSlotLarga;
                }
            }
        }
    }

    /**
     * With both beep and voice enabled, they play as one sequence, beep first. Otherwise only the
     * enabled sound plays, and nothing plays when both flags are false.
     */
    private void PlayBipeVoz(String tNomeThr, EnumSomPriority iCTE_PRIORIDA_MSG_VEL_SOBE, boolean bBipeIn, Sounds BipeIn,
                             boolean bVozIn, Sounds VozIn)
    {
        if (bBipeIn && bVozIn) Som.playSoundSequence(tNomeThr, iCTE_PRIORIDA_MSG_VEL_SOBE, BipeIn, VozIn);
        else if (bBipeIn) Som.playSoundSequence(tNomeThr, iCTE_PRIORIDA_MSG_VEL_SOBE, BipeIn);
        else if (bVozIn) Som.playSoundSequence(tNomeThr, iCTE_PRIORIDA_MSG_VEL_SOBE, VozIn);
    }
}
