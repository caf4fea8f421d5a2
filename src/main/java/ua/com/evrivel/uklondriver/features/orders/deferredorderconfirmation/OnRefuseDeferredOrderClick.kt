/*
 * Click callback that sends ScreenEvent.RefuseDeferredOrder to onEvent; it is visible only inside
 * this file.
 */
package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

private class OnRefuseDeferredOrderClick(private val onEvent: (ScreenEvent) -> Unit) : () -> Unit {

    override fun invoke() = onEvent(ScreenEvent.RefuseDeferredOrder)
}
