/*
 * Listens for the system broadcast that location providers changed and tells one listener whether
 * location is now enabled, as LocationUtils reports it. Set the listener before events arrive,
 * because events with no listener are dropped. Pair register with unregister on the same context.
 */
package app.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import app.location.LocationUtils

class ProviderStateReceiver : BroadcastReceiver() {

    private var listener: ProviderListener? = null

    fun register(
        context: Context,
    ) {
        val intentFilter = IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        // On Android 14 and later the registration passes an explicit export flag and registers
        // the receiver as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(this, intentFilter)
        }
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    fun setListener(listener: ProviderListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            LocationManager.PROVIDERS_CHANGED_ACTION -> {
                // The intent extras are not read; the enabled state is queried each time a
                // broadcast arrives.
                if (LocationUtils.isLocationEnabled(context)) {
                    listener?.onProviderEnabled()
                } else {
                    listener?.onProviderDisabled()
                }
            }
        }
    }

    companion object

    interface ProviderListener {
        fun onProviderDisabled()
        fun onProviderEnabled()
    }
}
