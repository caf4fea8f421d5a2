/*
 * Click handler that forwards ScreenEvent.Finish to onEvent each time it is invoked.
 */
package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

class OnFinishClick(private val onEvent: (ScreenEvent) -> Unit) : () -> Unit {

    override fun invoke() = onEvent(ScreenEvent.Finish)
}
