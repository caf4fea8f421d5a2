// Stand-in for the Waze transport SDK (hb.b_2 manager, hb.c_2 config), which no registry serves.
// Written from the calls in app/navigation2: it opens Waze's navigate link when an app handles it,
// and reports the navigation state to the caller's Messenger as the SDK's messages would.
package hb

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.os.Messenger

class c_2 private constructor(val openMeIntent: PendingIntent?) {
    class b_2 {
        private var openMeIntent: PendingIntent? = null

        fun d(intent: PendingIntent) = apply { openMeIntent = intent }
        fun b(value: Boolean) = this
        fun c(value: Boolean) = this
        fun a() = c_2(openMeIntent)
    }
}

class b_2 private constructor() {
    enum class f_2 { Waze_Message_NAVIGATION_STATUS, Waze_Message_INSTRUCTION }
    enum class e_2 { NAV_INSTR_NONE }

    private var messenger: Messenger? = null

    /** Starts navigation to the point; the messenger then gets the navigation state. */
    fun y(activity: Activity?, messenger: Messenger, config: c_2, longitude: Double, latitude: Double) {
        activity ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("waze://?ll=$latitude,$longitude&navigate=yes"))
        if (intent.resolveActivity(activity.packageManager) == null) return
        this.messenger = messenger
        activity.startActivity(intent)
        send(f_2.Waze_Message_NAVIGATION_STATUS, "IS_NAVIGATING", "true")
    }

    /** Stops navigation: reports that it is over. */
    fun F() {
        send(f_2.Waze_Message_NAVIGATION_STATUS, "IS_NAVIGATING", "false")
        send(f_2.Waze_Message_INSTRUCTION, "INSTRUCTION", e_2.NAV_INSTR_NONE.ordinal.toString())
    }

    /** Connected while a navigation started by [y] has a messenger to report to. */
    fun isConnected(): Boolean = messenger != null

    /** Disconnects the current messenger. */
    fun G() {
        messenger = null
    }

    private fun send(type: f_2, key: String, value: String) {
        val message = Message.obtain(null, type.ordinal)
        message.data = Bundle().apply { putString(key, value) }
        messenger?.send(message)
    }

    companion object {
        private val instance = b_2()

        fun w() = instance
    }
}
