/*
 * Handles messages on the main looper and tells the callback when navigation has finished. Each
 * message's what indexes into b_2.f_2 values; a status message records IS_NAVIGATING, and an
 * instruction message triggers onNavigationFinished only when its code equals NAV_INSTR_NONE's
 * ordinal and the recorded status is false.
 */
package app.navigation2

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.logging2.Logger2
import hb.b_2

class WazeMessageHandler(private val callback: NavigationEventsCallback) :
    Handler(Looper.getMainLooper()) {

    /**
     * Stays null until a status message arrives, so earlier instructions never end navigation.
     */
    private var isNavigating: Boolean? = null

    override fun handleMessage(msg: Message) {
        when (b_2.f_2.values()[msg.what]) {
            b_2.f_2.Waze_Message_NAVIGATION_STATUS ->
                isNavigating = msg.data?.getString("IS_NAVIGATING")?.toBoolean()
            b_2.f_2.Waze_Message_INSTRUCTION ->
                handleInstruction(msg)
            else -> {
            }
        }
    }

    private fun handleInstruction(message: Message) = runCatching {
        val instructionCode = message?.data?.getString("INSTRUCTION")?.toInt()
        val isNone = instructionCode == b_2.e_2.NAV_INSTR_NONE.ordinal
        // No instruction while Waze reports it is not navigating: navigation has stopped
        if (isNone && isNavigating == false) {
            callback.onNavigationFinished()
        }
    }.onFailure {
        Logger2.instance.logWarningWithTag("WazeMessageHandler.handleMessage", it.localizedMessage)
    }
}
