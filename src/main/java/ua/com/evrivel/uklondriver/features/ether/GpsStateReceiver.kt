/*
 * Listens for location provider changes while registered and tells its listener whether location
 * is now enabled, as judged by LocationUtils. onStart registers it for PROVIDERS_CHANGED_ACTION
 * and onStop unregisters it, so onStop must follow an onStart on the same context.
 */
package ua.com.evrivel.uklondriver.features.ether

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import app.location.LocationUtils

class GpsStateReceiver : BroadcastReceiver() {

    companion object

    interface OnGpsStatusChanged {

        fun onGpsEnabled()

        fun onGpsDisabled()
    }

    /**
     * Without a listener, received broadcasts are ignored.
     */
    private var listener: OnGpsStatusChanged? = null

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            LocationManager.PROVIDERS_CHANGED_ACTION -> {
                if (LocationUtils.isLocationEnabled(context)) {
                    listener?.onGpsEnabled()
                } else {
                    listener?.onGpsDisabled()
                }
            }
        }
    }

    fun onStart(context: Context) {
        val filter = IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        // Android rejects unregistering a receiver that is not registered, hence the pairing with
        // onStop.
        context.registerReceiver(this, filter)
    }

    fun onStop(context: Context) {
        context.unregisterReceiver(this)
    }

    fun setListener(listener: OnGpsStatusChanged) {
        this.listener = listener
    }
}
