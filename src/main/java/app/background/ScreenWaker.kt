package app.background

import android.content.Context
import android.os.PowerManager

/**
 * Turns the screen on while an offer is shown over other apps, and lets it go off again once the
 * offer is answered, dismissed or timed out.
 */
class ScreenWaker(context: Context) {
    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private var wakeLock: PowerManager.WakeLock? = null

    @Suppress("DEPRECATION")
    fun wake() {
        if (wakeLock?.isHeld == true) return
        wakeLock = powerManager.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "driver:offer",
        ).apply { acquire(WAKE_TIMEOUT_MILLIS) }
    }

    fun release() {
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
    }

    private companion object {
        /** The longest an offer can stay on screen; the lock is freed by then even if release is missed. */
        const val WAKE_TIMEOUT_MILLIS = 60_000L
    }
}
