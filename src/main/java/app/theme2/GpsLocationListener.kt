/*
 * Location listener that ignores location updates and reacts only when the GPS provider is
 * disabled. At that point it passes the caller's callback unchanged to a settings checker's
 * turnGPSOn. Other providers, status changes and flush events are ignored.
 */
package app.theme2

import android.app.Activity
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.google.android.gms.common.api.ResolvableApiException

internal class GpsLocationListener(
	activity: Activity,
	private val callback: (ResolvableApiException) -> Unit
) : LocationListener {

	private val locationSettings = LocationSettingsChecker(activity)

	/**
	 * Batched updates go through the single-location overload, which does nothing.
	 */
	override fun onLocationChanged(location: List<Location>) {
		location.forEach(::onLocationChanged)
	}

	override fun onLocationChanged(location: Location) = Unit

	override fun onProviderDisabled(provider: String) {
		if (provider == LocationManager.GPS_PROVIDER) {
			locationSettings.turnGPSOn(callback)
		}
	}

	@Deprecated("Deprecated in Java")
	@Suppress("DEPRECATION")
	override fun onStatusChanged(
		provider: String?, status: Int,
		extras: Bundle?
	) = Unit

	override fun onProviderEnabled(provider: String) = Unit
	override fun onFlushComplete(requestCode: Int) = Unit
}
