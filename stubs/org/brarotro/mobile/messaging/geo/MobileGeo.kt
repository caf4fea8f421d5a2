// Stand-in for the push-messaging SDK's geofencing (no registry serves the SDK): keeps whether
// geofencing is on; no geofence areas come from a server, so none is watched.
package org.brarotro.mobile.messaging.geo

import android.content.Context

class MobileGeo private constructor() {
    var isGeofencingActivated: Boolean = false
        private set

    fun activateGeofencing() {
        isGeofencingActivated = true
    }

    fun deactivateGeofencing() {
        isGeofencingActivated = false
    }

    companion object {
        private val instance = MobileGeo()

        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): MobileGeo = instance
    }
}
