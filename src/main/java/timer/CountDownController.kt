/*
 * Contract for a countdown that reports the remaining time at each interval and then signals the
 * end.
 */
package timer

interface CountDownController {

    interface CountDownReceiver {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    fun start(countDownReceiver: CountDownReceiver, millisInFuture: Long, countDownInterval: Long)
    fun stop()
}
