package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.standin.CaixaBlueStandIn;

/** The self-test on the factory settings: its "SIM (recomendado)" and the box picked from the list link the box at once, and its pulses move the odometer without a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = CaixaBlueStandIn.ShadowDeviceDaCaixa.class)
public class MainActivityAutoTesteTest {

    @Test
    public void simDoAutoTesteLigaACaixaSemReiniciar() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        CaixaBlueStandIn.instala("00:11:22:33:44:77", 22, 100);   // 100 pulsos por segundo
        ActivityController<MainActivity> app = abre(Manifest.permission.BLUETOOTH_CONNECT);

        funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_AUTO_TESTE);
        PopupWindow autoTeste = popupAtual();
        espera(0, 1000);
        ((AlertDialog) dialogo("Configuração")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        espera(0, 500);
        ((AlertDialog) dialogo("Aviso")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        espera(0, 500);
        shadowOf((AlertDialog) dialogo("Escolha o aparelho bluetooth")).clickOnItem(0);
        espera(1000);
        autoTeste.dismiss();

        // 100 pulsos/s com o W de fábrica, 1000 pulsos/km: 0,1 km por segundo
        confereKmPorSegundo(0.1, 2000);
        app.pause().stop().destroy();
    }
}
