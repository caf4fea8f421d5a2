package app.location

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object LocationUtils {

    /**
     * True when the device's location setting is on; a device without a location service counts
     * as off.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
