package timer

import android.os.CountDownTimer

class ElapsedTimer : TimerController {

    private var timer: CountDownTimer? = null
    private var elapsedMillis: Long = 0L

    override fun start(startMillis: Long, timerReceiver: TimerController.TimerReceiver) {
        timer?.cancel()
        // a very long countdown used as a one-second ticker to count elapsed time upwards
        timer = object : CountDownTimer(100_000_000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3 s in, millisUntilFinished is about 99_997_000, giving 3_000 plus
                // startMillis.
                elapsedMillis = 100_000_000L - millisUntilFinished + startMillis
                timerReceiver.onTick(elapsedMillis)
            }

            override fun onFinish() {
                timer = null
            }
        }
        timer?.start()
    }

    override fun ensureStarted(timerReceiver: TimerController.TimerReceiver) {
        // Starts only when no timer is running, as after construction or stop().
        if (timer == null) start(0L, timerReceiver)
    }

    override fun stop() {
        timer?.cancel()
        timer = null
        elapsedMillis = 0L
    }
}
