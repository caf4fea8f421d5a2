/*
 * Collects a flow of Compose interactions and reports the end of a drag as
 * ScreenEvent.ConfirmDeferredOrder through onEvent; every other interaction, including a cancelled
 * drag, is dropped.
 */
package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.FlowCollector

class DragStopListener<T>(
    private val onEvent: (ScreenEvent) -> Unit
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) = handleInteraction(value)

    private fun handleInteraction(interaction: Interaction) {
        when (interaction) {
            is DragInteraction.Stop -> onEvent(ScreenEvent.ConfirmDeferredOrder)
        }
    }
}
