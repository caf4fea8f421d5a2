package app.ui3

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import ua.com.evrivel.uklondriver.service.NetService

/** Starts and stops the app's foreground [NetService]. */
class ServiceController private constructor() {

    fun startNetService(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, NetService::class.java))
    }

    fun stopNetService(context: Context) {
        context.stopService(Intent(context, NetService::class.java))
    }

    companion object {
        val instance = ServiceController()

        fun stopNetService(context: Context) = instance.stopNetService(context)
    }
}
