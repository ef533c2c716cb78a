/*
 * Checks that the no-signal controller shows or hides its warning according to where the odometer
 * gets its data. A real HodomController is built on the main looper with a Bluetooth adapter
 * controller and a listener that does nothing. Then TSemSinalController is asked to evaluate the
 * signal twice. First the odometer source is the Android GPS, and then it is a Blue sensor with no
 * link. Callbacks record either the drawable shown, the string "gone" or the refresh message, in
 * order.
 */
package br.com.talverel.appTotemBase.batSemSinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.OnHodomControllerListener;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libAdapter.OnBlueAdapterControlListener;

@RunWith(RobolectricTestRunner.class)
public class TSemSinalControllerTest {

    /**
     * Holds mixed types: a String for "gone" and refresh messages, and the Drawable passed to
     * onMsgVisible, which is compared by identity with the two colours.
     */
    private final List<Object> eventos = new ArrayList<>();

    @Test
    public void semSinalDoSensorBlueEhAvisado() {
        Application app = RuntimeEnvironment.getApplication();
        Model.init_VerboseAvisoLeConfigFromHD(app, "", new File(app.getFilesDir(), "cfg.ini").getPath());
        Model.getPreferences().setOpCfg_KernelEqto(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_NUMERO);
        Model.getPreferences().setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS_DO_ANDROIDx);
        // Converte_Config_Nova_To_Old is called after each change of equipment or odometer source,
        // so that the derived old-format settings match before evaluation.
        Model.getPreferences().Converte_Config_Nova_To_Old();

        // The numeric arguments are message ids passed through to the controller. The proxy
        // answers null to every listener method, so none of its callbacks has any effect here.
        HodomController hodom = new HodomController(app, new Handler(Looper.getMainLooper()), 1044, 1055, 1066, 20003, 3011, 3022, 3023,
                new BlueAdapterController(app, new OnBlueAdapterControlListener() {
                    @Override public void onBlueAdapterOn() { }
                    @Override public void onBlueAdapterOff() { }
                    @Override public void onDialogLigarBluetooth() { } }),
                null, null, (OnHodomControllerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] { OnHodomControllerListener.class }, (p, m, a) -> null));
        // Two distinct instances, so the assertion can tell which warning colour was chosen by
        // reference.
        Drawable amarelo = new ColorDrawable(0xFFFFFF00), vermelho = new ColorDrawable(0xFFFF0000);
        TSemSinalController semSinal = new TSemSinalController(hodom, null, null, amarelo, vermelho, new OnSemSinalControllerListener() {
            @Override public void onNeedRefresh(String strMsg) { eventos.add(strMsg); }
            @Override public void onMsgVisible(Drawable drawable) { eventos.add(drawable); }
            @Override public void onMsgGone() { eventos.add("gone"); }
        });

        semSinal.OnEventoAvaliarSemSinalBlueTooth(EnumOrigemEventoSemSinal.CTE_ORIGEM_SEM_SINAL_ABERTURA_DO_MENU); // GPS: no sensor
        // the odometer now comes from the Blue sensor, whose link is down
        Model.getPreferences().setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_A);
        Model.getPreferences().Converte_Config_Nova_To_Old();
        // Re-evaluates after switching the source to SNS A, whose Bluetooth link was never opened.
        semSinal.OnEventoAvaliarSemSinalBlueTooth(EnumOrigemEventoSemSinal.CTE_ORIGEM_SEM_SINAL_OnRefreshBlueB_SensorBlue_EvoLinkx);

        // The first evaluation and the first step of the second each hide the message. The red
        // drawable then appears, followed by a refresh message that begins with "SEM SINAL ".
        assertEquals(List.of("gone", "gone", vermelho), eventos.subList(0, 3));
        assertTrue(((String) eventos.get(3)).startsWith("SEM SINAL "));
    }
}
