/*
 * Contract for a timer that reports elapsed time, starting from an offset or only when it is not
 * already running.
 */
package timer

interface TimerController {
    interface TimerReceiver {
        fun onTick(elapsed: Long)
    }

    fun start(startMillis: Long, timerReceiver: TimerReceiver)
    fun ensureStarted(timerReceiver: TimerReceiver)
    fun stop()
}
