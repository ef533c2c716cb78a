/*
 * Checks the menu action that restores the factory configuration. Several kinds of setting are
 * changed, the yes/no dialog is confirmed, and the configuration is reloaded from disk. Equipment
 * choice, colours and menu size go back to the values of a freshly built PreferencesBean, while
 * the Bluetooth device name, the GPS calibration factor and the clock drift calibration keep their
 * changed values. The dialog and its posted work run on the activity's main looper.
 */
package br.com.talverel.appTotemBase.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade;
import br.com.talverel.cteIniFile.EnumOrigemHodom;

@RunWith(RobolectricTestRunner.class)
public class RestaurarConfigTest {

    @Test
    public void configuracaoDeFabricaVoltaOPadraoEMantemOsDadosDoAparelho() {
        // A real activity is needed because the dialog is attached to it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Model.init_VerboseAvisoLeConfigFromHD(activity, "teste");
        PreferencesBean pref = Model.getPreferences();
        // A fresh bean supplies the factory defaults the restored values are compared against.
        PreferencesBean fabrica = new PreferencesBean();
        pref.setOpCfg_KernelEqto(EnumCfg_KernelEqto.CTE_KERNEL_COMPARADA_NUMERO);
        // Refreshes the derived old-format settings for the new equipment, as is done after each
        // equipment change.
        pref.Converte_Config_Nova_To_Old();
        pref.setiCorKmGPS_CorClara(0xFF123456);
        pref.getRegCfgMenu_Navegacao().opMenuTamanho = EnumMenuTamanho.CTE_MENU_TAMANHO_TELA_INTEIRA;
        // These last three settings belong to the device, and the assertions expect them to
        // survive the restore.
        pref.setStrBlue_B_DeviceName("Blue Box");
        pref.setdAferCALGPS(1.0123);
        pref.setiCalMiliSegPorHora(-250);

        // the menu function "Restaurar config de fábrica": a yes/no question, then the screen is rebuilt
        AtomicBoolean bRefazTela = new AtomicBoolean(false);
        RestaurarConfig.ShowSimNaoRestaurar(activity, () -> bRefazTela.set(true));
        // Takes the dialog just shown, without knowing its class.
        AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper, which includes the callback that rebuilds the
        // screen.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(bRefazTela.get());

        // the next start reads the file that the restore saved
        Model.init_VerboseAvisoLeConfigFromHD(activity, "teste");
        PreferencesBean lida = Model.getPreferences();
        assertEquals(fabrica.getOpCfg_KernelEqto(), lida.getOpCfg_KernelEqto());
        // The mode and odometer source match those of the default equipment, which shows they were
        // derived again as well.
        assertEquals(EnumModoTrabalhoCompatibilidade.opHodomNavegadorGpsComRoadBook, lida.getOpModoTrabalho());
        assertEquals(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS_DO_ANDROIDx, lida.getOpOrigemHodom());
        assertEquals(fabrica.getiCorKmGPS_CorClara(), lida.getiCorKmGPS_CorClara());
        assertEquals(EnumMenuTamanho.CTE_MENU_TAMANHO_SUFICIENTE, lida.getRegCfgMenu_Navegacao().opMenuTamanho);
        assertEquals("Blue Box", lida.getStrBlue_B_DeviceName());
        assertEquals(1.0123, lida.getdAferCALGPS(), 0.0);
        assertEquals(-250, lida.getiCalMiliSegPorHora());
    }
}
