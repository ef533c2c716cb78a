/*
 * Host actions PopupWiFi requests: WiFi receiver lifecycle, Android WiFi settings, APK
 * installation and dismissal.
 */
package br.com.talverel.wifitotem;

public interface OnPopupWiFiListener {
	void onDismiss();
	void onCriarWiFiReceiver();
	void onAbrirWiFiSettingsDoDroid();
	void onWiFiReceifer_Register();
	void onWiFiReceifer_Un_register();
	void onInstallApk( String CaminhoAPK );
}
