package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.libBlue.BlueTx;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.standin.CaixaBlueStandIn;

import java.io.File;

/**
 * The box configured as the odometer source: the app links to it at start, its pulses move the odometer on screen and its status line stays on it;
 * "Desligar Nano Box GPS" turns it off and the status line leaves "OK".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = CaixaBlueStandIn.ShadowDeviceDaCaixa.class)
public class MainActivityCaixaBlueTest {

    private static final String ENDERECO = "00:11:22:33:44:66";

    @Test
    public void caixaConfiguradaMoveOHodometroDaTelaComOW() throws Exception {
        Application ctx = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        CaixaBlueStandIn caixa = CaixaBlueStandIn.instala(ENDERECO, 22, 100);   // 100 pulsos por segundo

        // configuração gravada pelo usuário: hodômetro pelo sensor A da caixa, W = 500 pulsos por km
        new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx).mkdirs();
        Model.init_VerboseAvisoLeConfigFromHD(ctx, "");
        Model.getPreferences().setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_A);
        Model.getPreferences().setbBlue_B_Box_On(true);
        Model.getPreferences().setStrBlue_B_DeviceName("EU_A22");
        Model.getPreferences().setStrBlue_B_DeviceAdress(ENDERECO);
        Model.getPreferences().getRegAferDoisSns().setiW_A_SensorBlue(500);
        Model.savePreferencesToHD("teste");

        ActivityController<MainActivity> app = abre(Manifest.permission.BLUETOOTH_CONNECT);
        // 100 pulsos/s a 500 pulsos/km: 0,2 km por segundo
        confereKmPorSegundo(0.2, 4000);
        assertEquals("(B)-EU_A22 OK", MainActivity.UiVw.mText_BlueStatus_B.getText().toString());

        funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_DESLIGAR_NANO_BOX_GPS);
        espera(300);
        ((AlertDialog) dialogo("Desligar Nano")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        espera(300);
        assertNotNull(caixa.esperaComando(BlueTx.CTE_NANOBOX_COM0_DESLIGAx, 3000));
        espera(5000);
        assertNotEquals("(B)-EU_A22 OK", MainActivity.UiVw.mText_BlueStatus_B.getText().toString());
        app.pause().stop().destroy();
    }
}
