/*
 * Runs a 60-second countdown in the injected scope, sending tick and finish callbacks on the main
 * thread. upload replaces the listeners on each call but restarts only when the phone changes;
 * cancel clears the phone so the next upload restarts.
 */
package notifications.timer

import app.upload.UploadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimerUseCase(
    private val externalScope: CoroutineScope,
) : UploadTask {

    private var timerJob: Job? = null
    private var phone: String? = null
    private var onTickListener: ((Int) -> Unit)? = null
    private var onFinishListener: (() -> Unit)? = null

    override fun upload(phone: String, onTickListener: (secondsLeft: Int) -> Unit, onFinishListener: () -> Unit) {
        this.onTickListener = onTickListener
        this.onFinishListener = onFinishListener
        // With the same phone and a running timer, the finish listener fires at once; with no
        // active timer, nothing happens.
        if (this.phone != phone) {
            this.phone = phone
            start()
        } else if (timerJob?.isActive == true) {
            this.onFinishListener?.invoke()
        }
    }

    override fun cancel() {
        timerJob?.cancel()
        timerJob = null
        phone = null
    }

    override fun start() {
        timerJob?.cancel()
        timerJob = externalScope.launch {
            // Ticks report 60 down to 1; the finish call comes one second after the last tick.
            for (sec in 0 until 60) {
                withContext(Dispatchers.Main) { onTickListener?.invoke(60 - sec) }
                delay(1000)
            }
            withContext(Dispatchers.Main) { onFinishListener?.invoke() }
        }
    }

    companion object

}
