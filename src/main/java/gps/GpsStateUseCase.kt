package gps

import android.content.Context
import app.location.LocationUtils

/** Whether the device's location (GPS) setting is on; the ether list reads it. */
class GpsStateUseCase(private val context: Context) {
    operator fun invoke(): Boolean = LocationUtils.isLocationEnabled(context)
}
