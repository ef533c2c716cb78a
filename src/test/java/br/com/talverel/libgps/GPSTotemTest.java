/*
 * Feeds GPS fixes into GPSTotem under Robolectric and checks what it reports through a Handler.
 * Each speed and distance message is stored in velKm as {km/h, metres}, so a test idles the main
 * looper after each fix and then reads the list. criaGps grants fine location and enables the GPS
 * provider before it builds GPSTotem. ponto makes fixes that differ only in latitude and speed.
 * The waypoint test produces no fixes of its own, so it polls with real sleeps until the
 * simulator's messages arrive. Each test calls GPS_Destroy at the end.
 */
package br.com.talverel.libgps;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GPSTotemTest
{
	/**
	 * The handler keeps only messages with this code; it is also passed to GPSTotem as the second
	 * of its three message ids.
	 */
	private static final int MSG_VEL_KM = 1055;

	/** Mensagens de velocidade e distancia: {km/h, metros}. */
	private final List<double[]> velKm = new ArrayList<>();

	private GPSTotem criaGps(EnumGpsTipoSimulador opSimulador)
	{
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

		// msg.arg1 is an int, so km/h arrives as a whole number. msg.obj must be a Double or the
		// cast throws; messages with any other code are dropped.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override public void handleMessage(Message msg) {
				if (msg.what == MSG_VEL_KM)
					velKm.add(new double[] { msg.arg1, (Double) msg.obj });
			} };
		return new GPSTotem(app, handler, 1044, MSG_VEL_KM, 1066, opSimulador);
	}

	/**
	 * Longitude, 5 m accuracy and current timestamps are the same for every call, so consecutive
	 * fixes differ only along one meridian.
	 */
	private static Location ponto(double dLat, float fVelMs)
	{
		Location loc = new Location(LocationManager.GPS_PROVIDER);
		loc.setLatitude(dLat);
		loc.setLongitude(-46.2);
		loc.setSpeed(fVelMs);
		loc.setAccuracy(5);
		loc.setTime(System.currentTimeMillis());
		loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		return loc;
	}

	@Test
	public void localizacoesViramDistanciaEVelocidade()
	{
		GPSTotem gps = criaGps(EnumGpsTipoSimulador.CTE_SIMU_GPS_DESLIGADO_OFF);
		LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);

		// 0.0002 grau de latitude ~ 22,1 m entre os pontos, a 10 m/s
		for (int i = 0; i < 3; i++)
		{
			shadowOf(lm).simulateLocation(ponto(-23.5 + i * 0.0002, 10f));
			// Idling delivers this fix and the Handler message it causes before the next fix is
			// simulated.
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals(2, velKm.size());                 // o primeiro ponto nao tem de onde medir
		for (double[] m : velKm)
		{
			assertEquals(36, m[0], 0);                 // 10 m/s = 36 km/h
			assertEquals(22.1, m[1], 0.2);
		}
		// After three good fixes the module reports that all is well and gives the strongest
		// signal level.
		assertTrue(gps.GPSTudoOk());
		assertEquals(EnumGPSNivel.CTE_GPS_NIVEL_4_PALITO, gps.getOpGPSNivel_Seco());
		gps.GPS_Destroy();
	}

	@Test
	public void paradoNaoSomaDistanciaEAfastarRetoma()
	{
		GPSTotem gps = criaGps(EnumGpsTipoSimulador.CTE_SIMU_GPS_DESLIGADO_OFF);
		LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);

		// anda 22 m, para (duas leituras lentas), deriva 3 m parado, afasta 22 m do ponto de parada
		double[] lats = { 0, 0.0002, 0.0002, 0.0002, 0.000227, 0.0004 };
		float[]  vels = { 10, 10, 0.2f, 0.2f, 0.3f, 0.3f };
		for (int i = 0; i < lats.length; i++)
		{
			shadowOf(lm).simulateLocation(ponto(-23.5 + lats[i], vels[i]));
			shadowOf(Looper.getMainLooper()).idle();
			// At the fifth fix (index 4), 0.3 m/s still counts as stopped, so the 3 m drift is not
			// treated as movement.
			if (i == 4)
				assertTrue(gps.getRegGps().isbGPSParado());
		}

		// velKm holds five entries: 22.1 m, 0, 0, 0 for the drift, and 22.1 m from the stop point
		// to 0.0004. The total is about 44.2 m.
		double dMetros = 0;
		for (double[] m : velKm)
			dMetros += m[1];
		assertEquals(44.2, dMetros, 0.4);
		assertEquals(0, velKm.get(3)[1], 0);           // a deriva parado nao conta
		assertTrue(!gps.getRegGps().isbGPSParado());

		// a leitura seguinte mede do ponto em que afastou, sem somar de novo o que ja contou
		shadowOf(lm).simulateLocation(ponto(-23.5 + 0.0006, 10f));
		shadowOf(Looper.getMainLooper()).idle();
		// 0.0006 is 0.0002 degrees past 0.0004, so this reading adds 22.1 m and not the 44 m it
		// would add if measured from the stop point.
		assertEquals(22.1, velKm.get(velKm.size() - 1)[1], 0.2);
		gps.GPS_Destroy();
	}

	@Test
	public void simuladorPercorreOsWaypoints() throws Exception
	{
		GPSTotem gps = criaGps(EnumGpsTipoSimulador.CTE_SIMU_GPS_GERADOR_WPT);
		// Polls up to 60 times at 50 ms each, about 3 s, and stops early once two messages have
		// arrived.
		for (int i = 0; i < 60 && velKm.size() < 2; i++)
		{
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		gps.getSimuladorGPS_Lat_Lon().stop();
		gps.GPS_Destroy();

		assertTrue(velKm.size() >= 2);
		for (double[] m : velKm)
		{
			// 11 m/s × 3.6 = 39.6 km/h, which arrives as 39 because the fraction is dropped in the
			// int arg1.
			assertEquals(39, m[0], 0);                 // 11 m/s
			assertEquals(11.0, m[1], 0.1);             // um waypoint a cada 11 m
		}
	}
}
