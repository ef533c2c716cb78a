/*
 * Opens the Wi-Fi popup on a started activity, closes its dialog, and checks the exact order of
 * the callbacks the popup makes to its listener.
 */
package br.com.talverel.wifitotem;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopupWiFiTest {

	@Test
	public void abreComReceiverEFechaDevolvendoOControle() {
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		List<String> eventos = new ArrayList<>();
		new PopupWiFi( activity, false ).showPopUp( new DisplayMetrics(), new OnPopupWiFiListener() {
			public void onDismiss() { eventos.add( "dismiss" ); }
			public void onCriarWiFiReceiver() { eventos.add( "criar" ); }
			public void onAbrirWiFiSettingsDoDroid() { eventos.add( "settings" ); }
			public void onWiFiReceifer_Register() { eventos.add( "register" ); }
			public void onWiFiReceifer_Un_register() { eventos.add( "unregister" ); }
			public void onInstallApk( String CaminhoAPK ) { eventos.add( "apk" ); }
		} );
		// The popup is shown as a dialog, so the latest dialog Robolectric recorded is the one to
		// close.
		Dialog dlg = ShadowDialog.getLatestDialog();
		dlg.dismiss();
		// Dialog sends its dismiss listener call as a message, so the main looper is idled to let
		// the popup's dismiss handling run before the check.
		shadowOf( Looper.getMainLooper() ).idle();
		// Creating and registering the receiver happen on show, and unregistering comes before the
		// listener's own dismiss. Settings and APK are not called in this flow.
		assertEquals( "[criar, register, unregister, dismiss]", eventos.toString() );
	}
}
