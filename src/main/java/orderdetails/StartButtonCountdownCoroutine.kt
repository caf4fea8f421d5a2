/*
 * Runs a button countdown that ticks once per second, then stops it, silences sounds and hands the
 * order to the presenter.
 */
package orderdetails

import app.order.Order
import kotlinx.coroutines.delay

suspend fun startButtonCountdown(
    presenter: OrderDetailsPresenter,
    order: Order,
    seconds: Int
) {
    // With seconds 3 this shows 3, 2 and 1 a second apart; zero or a negative value goes straight
    // to the finishing steps.
    for (i in 0 until seconds) {
        presenter.view.updateCountdown(seconds - i)
        delay(1000L)
    }
    presenter.view.stopCountdown()
    presenter.stopSoundsUseCase.stop()
    presenter.handleCountdownFinished(order)
}
