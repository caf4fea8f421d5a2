package app.di

import eh.j
import timer.ElapsedTimer
import timer.TimerController

/** Creates the elapsed-time ticker bound as the TimerController singleton. */
object TimerControllerProvider : (j) -> TimerController {
    override fun invoke(scope: j): TimerController = ElapsedTimer()
}
