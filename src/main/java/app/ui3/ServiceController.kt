package app.ui3

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** Starts and stops the app's foreground NetService. */
class ServiceController private constructor() {

    private fun netService(context: Context) = Intent().setClassName(context, "ua.com.evrivel.uklondriver.service.NetService")

    fun startNetService(context: Context) {
        ContextCompat.startForegroundService(context, netService(context))
    }

    fun stopNetService(context: Context) {
        context.stopService(netService(context))
    }

    companion object {
        val instance = ServiceController()

        fun stopNetService(context: Context) = instance.stopNetService(context)
    }
}
