/*
 * One-shot countdown that calls presenter.forwardHandleIdle when the given time runs out.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import android.os.CountDownTimer

/**
 * The interval equals the duration, and ticks are ignored.
 */
class IdleCountDownTimer internal constructor(millisInFuture: Long, private val presenter: CurrentOrderPresenter) : CountDownTimer(millisInFuture, millisInFuture) {
    override fun onTick(millisUntilFinished: Long) {
        // do nothing
    }

    override fun onFinish() = presenter.forwardHandleIdle()
}
