/*
 * Wraps an Android CountDownTimer and forwards its ticks and finish to a receiver. Each start
 * cancels and replaces any running timer. The inner timer holds a reference back to this object so
 * it can clear the timer field when it ends naturally. That leaves the field null, as after stop.
 */
package timer

import android.os.CountDownTimer

class SimpleCountdownTimer : CountDownController {

    private var timer: CountDownTimer? = null

    override fun start(countDownReceiver: CountDownController.CountDownReceiver, millisInFuture: Long, countDownInterval: Long) {
        timer?.cancel()
        timer = CountdownCallbackTimer(millisInFuture, countDownInterval, countDownReceiver, this)
        timer?.start()
    }

    override fun stop() {
        timer?.cancel()
        timer = null
    }

    class CountdownCallbackTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val countDownReceiver: CountDownController.CountDownReceiver,
        private val simpleTimer: SimpleCountdownTimer
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            countDownReceiver.onTick(millisUntilFinished)
        }

        /**
         * The receiver is notified first, and only then is the outer reference cleared.
         */
        override fun onFinish() {
            countDownReceiver.onFinish()
            simpleTimer.timer = null
        }
    }
}
