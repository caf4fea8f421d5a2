/*
 * Wraps a callback so that invoking the action sends a back-click event.
 */
package ua.com.evrivel.uklondriver.features.ether.list

class ToolbarClickAction(private val onEvent: (ListEvent) -> Unit) {
    operator fun invoke() = onEvent(ListEvent.BackClicked)
}
