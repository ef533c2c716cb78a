package br.com.talverel.standin;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's LocationManager for an app that targets SDK 30 (the manifest's target): NOT Android's
 * code. Robolectric's ShadowLocationManager refuses the GpsStatus listener above API 30 whatever the
 * target; Android accepts it for such an app and calls it, on the thread that added it, for the GNSS
 * status events (started, first fix, satellites, stopped), with getGpsStatus giving the last
 * satellites. This does the same from the shadow's simulateGnssStatus* calls; everything else
 * (simulateLocation, providers) is Robolectric's shadow. Every start gets it through
 * src/test/resources/robolectric.properties (shadows=).
 */
@Implements(LocationManager.class)
public class LocationManagerStandIn extends ShadowLocationManager
{
	private final Map<GpsStatus.Listener, GnssStatus.Callback> ouvintes = new ConcurrentHashMap<>();
	private volatile GnssStatus ultimoStatus = new GnssStatus.Builder().build();
	private volatile int iTtff;

	@Implementation
	protected boolean addGpsStatusListener(GpsStatus.Listener listener)
	{
		GnssStatus.Callback cb = new GnssStatus.Callback()
		{
			@Override public void onStarted() { listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_STARTED); }
			@Override public void onStopped() { listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_STOPPED); }
			@Override public void onFirstFix(int ttff) { iTtff = ttff; listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_FIRST_FIX); }
			@Override public void onSatelliteStatusChanged(GnssStatus st) { ultimoStatus = st; listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS); }
		};
		ouvintes.put(listener, cb);
		return registerGnssStatusCallback(new Handler()::post, cb);
	}

	@Implementation
	protected void removeGpsStatusListener(GpsStatus.Listener listener)
	{
		GnssStatus.Callback cb = ouvintes.remove(listener);
		if (cb != null)
			unregisterGnssStatusCallback(cb);
	}

	@Implementation
	protected GpsStatus getGpsStatus(GpsStatus status)
	{
		return GpsStatus.create(ultimoStatus, iTtff);
	}
}
