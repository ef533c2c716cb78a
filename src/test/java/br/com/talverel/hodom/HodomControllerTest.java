/*
 * Integration tests of HodomController on a Robolectric runtime. GPS distance arrives as a handler
 * message, just as a screen would receive it. Blue box km packets are built by hand and pushed
 * into the sensor's receive FIFO. Calibration legs, corrections and exports go through a real
 * TAutoWController stored under the base name "Prova". The controller's listener is a proxy that
 * records each method name it receives, and screen km values are collected from the handler. One
 * test connects to CaixaBlueStandIn over shadowed Bluetooth and decodes the adjustment command the
 * controller sends.
 */
package br.com.talverel.hodom;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import br.com.talverel.appTotemBase.Popups.OnPopupAutoWListener;
import br.com.talverel.appTotemBase.Popups.PopupAutoW;
import br.com.talverel.appTotemBase.blue.EnumResultTrataPayloadSerial;
import br.com.talverel.appTotemBase.calculos.EnumTipoAfericao;
import br.com.talverel.appTotemBase.calculos.TCalculoUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumSnsADivisor;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.AutoW.ExportarCsvThread;
import br.com.talverel.hodom.AutoW.OnAutoWControllerListener;
import br.com.talverel.hodom.AutoW.OnExportaCsvListener;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.AutoW.TRegAutoW;
import br.com.talverel.hodom.AutoW.TRegLogCorrecao;
import br.com.talverel.hodom.AutoW.TRegTNavLog;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libAdapter.OnBlueAdapterControlListener;
import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlue.BlueTx;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.standin.CaixaBlueStandIn;
import br.com.talverel.hodom.bean.EnumTipoCalculoSensorNaoAtivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HodomControllerTest {

    /**
     * Command origin used for every lap correction in these tests.
     */
    private static final EnumOrigemCmdSns LAP = EnumOrigemCmdSns.CTE_CMD_FROM_BTN_LAP_Start;

    /**
     * Names of the listener methods called, recorded by the proxy in init.
     */
    private final List<String> avisos = new ArrayList<>();
    /**
     * Odometer values pushed to the screen, in order, one for each GPS message the controller
     * accepted.
     */
    private final List<Integer> kmNaTela = new ArrayList<>();
    private TAutoWController autoW;
    private HodomController hodom;
    private Handler tela;

    @Before
    public void init() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants location and Bluetooth connect permissions, so GPS and Bluetooth paths are not
        // blocked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
        Dlgs.Init(app);
        // Creates the folder under external storage that the code expects to exist.
        new File(Environment.getExternalStorageDirectory(), "Totem/IniFile").mkdirs();
        Model.init_VerboseAvisoLeConfigFromHD(app, "", new File(app.getFilesDir(), "cfg.ini").getPath());
        // Each test starts with the Android GPS as the odometer source.
        Model.getPreferences().setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS_DO_ANDROIDx);

        autoW = new TAutoWController(new OnAutoWControllerListener() {
            @Override public void onDebugTNav(String msg) { }
            @Override public void onDebugMsg(String msg) { } });
        // Sets the base file name and reads the AutoW list kept under it. exportaOLogDoAutoWEmCsv
        // reads the same name back later.
        autoW.setNomeArquivoBaseSemExtensao_LeArquivoListaAutoW("Prova");
        // a tela trata a mensagem de velocidade e km do GPS (1055) como a MainActivity
        tela = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) {
                // arg1 carries the speed and obj the metres moved as a Double. The km is recorded
                // only when the controller returns true.
                if (msg.what == 1055 && hodom.EmpurraVel_Km_ParaHodom_From_GPS_Interno_Android_FromHandler(msg.arg1, (Double) msg.obj))
                    kmNaTela.add(hodom.getRegToRefreshHodom_From_BlueBoxx().lOdom);
            } };
        OnHodomControllerListener ouvinte = (OnHodomControllerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { OnHodomControllerListener.class }, (p, m, a) -> { avisos.add(m.getName()); return null; });
        // tela is the handler the controller is wired to, and 1055 is the same id the handler
        // checks for GPS data.
        hodom = new HodomController(app, tela, 1044, 1055, 1066, 20003, 3011, 3022, 3023,
                new BlueAdapterController(app, new OnBlueAdapterControlListener() {
                    @Override public void onBlueAdapterOn() { }
                    @Override public void onBlueAdapterOff() { }
                    @Override public void onDialogLigarBluetooth() { } }),
                autoW, null, ouvinte);
    }

    /** O GPS andou: manda velocidade e metros à tela, como GPSTotem faz. */
    private void gpsAndou(double dMetros) {
        // arg1 is speed 36, arg2 -1 is not used by the handler, and obj is the distance. Idling
        // the main looper delivers the message before the method returns.
        tela.obtainMessage(1055, 36, -1, dMetros).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pacote de km da caixa (layout do stand-in): pulsos do sensor A e pulsos por segundo. */
    private BlueController caixaMandou(int iPulsosA, int iPulPorSeg) {
        // 18 bytes, all zero except the header and two counters. Pulses are big-endian in bytes 2
        // to 5, so 1000 becomes 00 00 03 E8, and pulses per second are big-endian in bytes 9 and
        // 10.
        byte[] p = new byte[18];
        p[0] = BlueTx.K22_TO_BT_SNS_KMx;
        p[1] = BlueTx.CTE_MOTIVO_TMR_10HZ;
        p[2] = (byte) (iPulsosA >> 24); p[3] = (byte) (iPulsosA >> 16); p[4] = (byte) (iPulsosA >> 8); p[5] = (byte) iPulsosA;
        p[10] = (byte) (iPulPorSeg >> 8); p[11] = (byte) iPulPorSeg;
        // The packet only sits in the FIFO. It is processed when the returned BlueController is
        // passed to TrataFIFO_ou_PAYLOAD.
        hodom.getBlueSNS().getFifoBlueRx().fifoRX_Add(p);
        return hodom.getBlueSNS();
    }

    /** Correção: o carro está no km iKm (acumulado) agora. */
    private TRegLogCorrecao correcao(EnumTipoKmCorrecao opTipo, int iKm) {
        TRegLogCorrecao log = new TRegLogCorrecao(opTipo);
        // Stores the current physical odometer state in the log, then sets the km the user typed
        // for this point.
        hodom.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(log.getRegPtoFisicoBotECapt().getRegCapture());
        log.setiValorDigitadoAcumulado(iKm);
        return log;
    }

    @Test
    public void gpsECaixaLevamADistanciaAferidaATela() {
        Model.getPreferences().setdAferCALGPS(1.02);
        gpsAndou(100);
        gpsAndou(50);
        // 100 + 50 = 150 m, and 150 times 1.02 gives 153. Index 1 is the value after the second
        // GPS message.
        assertEquals(Integer.valueOf(153), kmNaTela.get(1));              // 150 m com fator 1,02

        Model.getPreferences().setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_A);
        Model.getPreferences().getRegAferDoisSns().setiW_A_SensorBlue(2000);
        // While not released, a packet gives CTE_RESULT_PAYLOAD_NONE and adds nothing.
        assertEquals(EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_NONE, hodom.TrataFIFO_ou_PAYLOAD(caixaMandou(1000, 100)));  // antes da versão
        hodom.setbLiberado(true);
        // The first packet after release only sets the count to 1000, since the asserted total
        // counts only the 3000 pulses after it.
        hodom.TrataFIFO_ou_PAYLOAD(caixaMandou(1000, 100));
        assertEquals(EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL, hodom.TrataFIFO_ou_PAYLOAD(caixaMandou(4000, 100)));
        // 4000 - 1000 = 3000 pulses, and at 2000 pulses per km that is 1.5 km, or 1500 m, added to
        // the 153.
        assertEquals(153 + 1500, hodom.getiHodomAcumuladoTruncado());    // 3000 pulsos a 2000 por km
        // 100 pulses/s at 2000 per km is 0.05 km/s, and 0.05 times 3600 gives 180 km/h.
        assertEquals(180, hodom.getiVelSelecionada());                     // 100 pulsos/s
        // lOdom holds the box's raw pulse count, not metres.
        assertEquals(4000, hodom.getRegToRefreshHodom_From_BlueBoxx().lOdom);
        assertEquals(EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_A, hodom.getRegToRefreshHodom_From_BlueBoxx().parOrigemFisica);

        // a caixa segue contando enquanto a origem é o GPS; de volta à caixa, esses pulsos não entram
        Model.getPreferences().setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS_DO_ANDROIDx);
        hodom.TrataFIFO_ou_PAYLOAD(caixaMandou(10000, 100));
        Model.getPreferences().setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_A);
        hodom.TrataFIFO_ou_PAYLOAD(caixaMandou(10000, 100));
        hodom.TrataFIFO_ou_PAYLOAD(caixaMandou(12000, 100));
        // After the switch back, the packet at 10000 only resets the count. The next one adds 2000
        // pulses, or 1000 m, and the pulses counted under GPS are skipped.
        assertEquals(153 + 1500 + 1000, hodom.getiHodomAcumuladoTruncado());
    }

    @Test
    public void afericaoPeloKmDigitadoGravaOFatorECorrigeOHodometro() {
        gpsAndou(40);
        // A lap correction typed as 0 resets the odometer after the first 40 m.
        hodom.FUNC_Finaliza_Hodom_From_RegLogCorrecao(correcao(EnumTipoKmCorrecao.CTE_KM_LOG_LAP_NORMAL, 0), LAP, false);
        assertEquals(0, hodom.getiHodomAcumuladoTruncado());
        gpsAndou(1000);

        // fim da pista de aferição: a planilha diz 1010 m onde o GPS mediu 1000
        TRegAutoW perna = new TRegAutoW();
        TRegLogCorrecao fim = perna.getRegLogCorrecao();
        hodom.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(fim.getRegPtoFisicoBotECapt().getRegCapture());
        fim.setdValorDigitadoAcumulado(1010);
        // The leg from the last physical point to here was 1000 m measured against 1010 m on the
        // road book, so the suggested factor is 1010 / 1000 = 1.01.
        TCalculoUtils.CalculaAfericaoPelaPerna_Anterior_Atual(autoW.getUltimoPontoFisico_NullSeNaoExiste(), perna);
        assertTrue(perna.getOpTipoPerna().isbTemWSugerido());
        assertEquals(1.01, fim.getRegErroKmTodos().getRegDadosCalc().getRegAferCalc().getdAFER_Novo_Ou_Sugerido(), 1e-9);

        // Concluding saves the factor as the GPS calibration and sets the odometer to the typed
        // km.
        hodom.FUNC_AFERE_CONCLUIR_Para_Todos(fim, EnumOrigemCmdSns.CTE_CMD_FROM_FIM_AFER);
        assertEquals(1.01, Model.getPreferences().getdAferCALGPS(), 1e-9);
        assertEquals(1010, hodom.getiHodomAcumuladoTruncado());
        gpsAndou(100);
        // 100 m times the new 1.01 factor adds 101 m to 1010.
        assertEquals(1111, hodom.getiHodomAcumuladoTruncado());

        // perna curta: não sugere W
        TRegAutoW curta = new TRegAutoW(correcao(EnumTipoKmCorrecao.CTE_KM_LOG_AFERE, 1150));
        TCalculoUtils.CalculaAfericaoPelaPerna_Anterior_Atual(autoW.getUltimoPontoFisico_NullSeNaoExiste(), curta);
        assertEquals(TRegAutoW.EnumTipoPerna.CTE_PERNA_CURTA, curta.getOpTipoPerna());
    }

    @Test
    @Config(shadows = CaixaBlueStandIn.ShadowDeviceDaCaixa.class)
    public void afericaoNoSensorBMandaOWDeleACaixa() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The box is installed at the same address the sensor connects to below.
        CaixaBlueStandIn caixa = CaixaBlueStandIn.instala("00:11:22:33:44:77", 22, 0);
        hodom.getBlueSNS().setBlueDadosELigaOuOFFSePrecisar(false, true, hodom.getRegCfgBlueSNS(), hodom.getRegCfgBlueSNS(), true, "", "00:11:22:33:44:77");
        // Waits up to 100 times 50 ms, or 5 s, for the link. If it never comes up, the command
        // wait below fails.
        for (int i = 0; i < 100 && !hodom.getBlueSNS().isConectado_E_LinkOk(); i++) Thread.sleep(50);
        Model.getPreferences().setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_B);
        Model.getPreferences().getRegAferDoisSns().setiW_A_SensorBlue(2000);
        Model.getPreferences().getRegAferDoisSns().setiW_B_SensorBlue(1000);
        Model.getPreferences().getRegAferDoisSns().setOpSnsADivisor(EnumSnsADivisor.CTE_SNS_A_DIVISOR_2);

        // fim da aferição no sensor B: W de B 1100, o de A na mesma proporção
        hodom.FUNC_SALVA_AFER_W_OU_FATOR_GPS(1100, true, EnumTipoCalculoSensorNaoAtivo.CTE_SNS_NAO_ATIVO_CALCULA_PROPORCIONAL);
        // Waits up to 3000 ms for the adjustments command to reach the box.
        byte[] p = caixa.esperaComando(BlueTx.CTE_COMMAND_TO_K22_SNS_AJUSTES, 3000);
        assertEquals(BlueTx.CTE_SUB_COM_BT_TO_K22_SETA_W_E_SNS_ATIVO, p[4]);
        // A's W as a big-endian int in bytes 11 to 14.
        assertEquals(2200, ((p[11] & 0xFF) << 24) | ((p[12] & 0xFF) << 16) | ((p[13] & 0xFF) << 8) | (p[14] & 0xFF));
        // B's W as a big-endian 16-bit value in bytes 9 and 10.
        assertEquals(1100, ((p[9] & 0xFF) << 8) | (p[10] & 0xFF));
        assertEquals(EnumSnsADivisor.CTE_SNS_A_DIVISOR_2.ordinal(), p[18]);
        // The same call with the flag false ends the connection, so no link is left open after the
        // test.
        hodom.getBlueSNS().setBlueDadosELigaOuOFFSePrecisar(false, true, hodom.getRegCfgBlueSNS(), hodom.getRegCfgBlueSNS(), false, "", "00:11:22:33:44:77");
    }

    @Test
    public void wMagicoNaoSugereMaisDepoisDoReset() {
        gpsAndou(40);
        hodom.FUNC_Finaliza_Hodom_From_RegLogCorrecao(correcao(EnumTipoKmCorrecao.CTE_KM_LOG_LAP_NORMAL, 0), LAP, false);
        gpsAndou(1000);
        // The laps at 0 and 1010, with 1000 m of GPS distance between them, make a leg the popup
        // can suggest a W from.
        hodom.FUNC_Finaliza_Hodom_From_RegLogCorrecao(correcao(EnumTipoKmCorrecao.CTE_KM_LOG_LAP_NORMAL, 1010), LAP, false);
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        PopupAutoW popup = new PopupAutoW(act, null, null, EnumTipoAfericao.CTE_AFER_CAL_GPS, autoW);
        // Only onReset_MagicW has an effect: it logs a reset correction, which the next popup
        // takes into account.
        OnPopupAutoWListener ouvinte = (OnPopupAutoWListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { OnPopupAutoWListener.class },
                (p, m, a) -> { if (m.getName().equals("onReset_MagicW")) hodom.FUNC_CriaLogSimples("reset", EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, EnumTipoKmCorrecao.CTE_KM_LOG_RESET); return null; });
        popup.showPopUp(null, null, ouvinte);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Sugerido: "));
        // The neutral button is RESET. Idling the looper runs the click handling before the popup
        // is shown again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();   // RESET
        shadowOf(Looper.getMainLooper()).idle();
        popup.showPopUp(null, null, ouvinte);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Sem perna boa para sugerir"));
    }

    @Test
    public void kmRegressivoDescontaOQueAnda() {
        gpsAndou(500);
        hodom.FUNC_ModoRegressivo_Inicia(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, EnumOrigemCmdSns.CTE_CMD_FROM_KM_REGRESSIVO_FROM_VIDRO);
        assertTrue(hodom.FUNC_isModoKmRegressivo());
        gpsAndou(120);
        // In regressive mode distance is subtracted: 500 - 120 = 380.
        assertEquals(380, hodom.getiHodomAcumuladoTruncado());
        hodom.FUNC_ModoRegressivo_Finaliza(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
        gpsAndou(20);
        // After the mode ends, distance is added again: 380 + 20 = 400.
        assertEquals(400, hodom.getiHodomAcumuladoTruncado());
        assertTrue(avisos.contains("onEstado_Regressivo_Inicia"));
        assertTrue(avisos.contains("onEstado_Regressivo_Finaliza"));
    }

    @Test
    public void exportaOLogDoAutoWEmCsv() throws Exception {
        // Two corrections, at 0 and at 1020 after 1000 m of GPS distance, give the ratio 1.02
        // checked in the CSV and after reloading.
        hodom.FUNC_Finaliza_Hodom_From_RegLogCorrecao(correcao(EnumTipoKmCorrecao.CTE_KM_LOG_LAP_NORMAL, 0), LAP, false);
        gpsAndou(1000);
        hodom.FUNC_Finaliza_Hodom_From_RegLogCorrecao(correcao(EnumTipoKmCorrecao.CTE_KM_LOG_IR_REF, 1020), LAP, false);
        // A TNav entry filled from a fresh TRegDados, so the TNav CSV has one data row.
        autoW.getRegTNavLogTempUsoExterno().setRegTNav(new TRegDados().getRegTNav_HISTERESE());
        autoW.AddLogTNavSomenteNoHDx(autoW.getRegTNavLogTempUsoExterno());

        File pasta = new File(Environment.getExternalStorageDirectory(), "csv");
        pasta.mkdirs();
        File corrExcel = new File(pasta, "c_excel.csv"), corrGoogle = new File(pasta, "c_google.csv");
        File tnavExcel = new File(pasta, "t_excel.csv"), tnavGoogle = new File(pasta, "t_google.csv");
        final List<String> msgs = new ArrayList<>();
        new ExportarCsvThread(autoW, corrExcel, corrGoogle, TRegAutoW.getLayoutDebugTrue(false, autoW.getOpVersaoLogKm()),
                tnavExcel, tnavGoogle, TRegTNavLog.getLayoutDebugTrue(false), new OnExportaCsvListener() {
                    @Override public void onMessage(String strMsg) { msgs.add(strMsg); }
                    // run() is called directly rather than start(), so the export finishes on the
                    // test thread before the files are read.
                    @Override public void onFinish() { msgs.add("fim"); } }).run();

        List<String> google = Files.readAllLines(corrGoogle.toPath());
        assertEquals(3, google.size());                                   // cabeçalho e as duas correções
        // The Google file uses commas with a dot decimal: 1020.000 km and a 1.020000 ratio, which
        // is 1020 / 1000.
        assertTrue(google.get(2).contains(",CTE_KM_LOG_IR_REF,") && google.get(2).contains(",1020.000,") && google.get(2).contains(",1.020000,"));
        List<String> excel = Files.readAllLines(corrExcel.toPath());
        // The Excel file uses semicolons with a comma decimal.
        assertTrue(excel.get(2).contains(";CTE_KM_LOG_IR_REF;") && excel.get(2).contains(";1020,000;"));
        // A header plus the one TNav entry.
        assertEquals(2, Files.readAllLines(tnavGoogle.toPath()).size());
        assertEquals("fim", msgs.get(msgs.size() - 1));

        // a lista volta do HD quando a prova é aberta de novo
        TAutoWController outro = new TAutoWController(new OnAutoWControllerListener() {
            @Override public void onDebugTNav(String msg) { }
            @Override public void onDebugMsg(String msg) { } });
        outro.setNomeArquivoBaseSemExtensao_LeArquivoListaAutoW("Prova");
        // A new controller with the same base name reads the two corrections saved to disk.
        assertEquals(2, outro.getListAutoW().size());
        assertEquals(1.02, outro.getListAutoW().get(1).getRegLogCorrecao().getRegErroKmTodos().getRegDadosCalc().getRegAferCalc().getdRazaoDExata_Por_DMedida(), 1e-9);
    }
}
