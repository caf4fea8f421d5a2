/*
 * Chooses the screen body: an info view when common info exists, otherwise either the plain ether
 * content or the tabs.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.compose.runtime.Composable
import app.ui.components.InfoView

@Composable
fun EtherScreenContent(
    state: ScreenState,
    onEvent: (ListViewModel.Event) -> Unit
) {
    when {
        state.commonInfoState != null -> InfoView(getInfoViewItem(commonInfoState = state.commonInfoState))
        // Common info is checked first, so it wins; any deferred state other than NotAvailable
        // falls through to the tabs.
        state.deferredOrdersState == ScreenState.DeferredOrdersState.NotAvailable -> EtherContent(
            state = state.etherState,
            onEvent = onEvent
        )

        else -> TabsContent(
            state = state, onEvent = onEvent
        )
    }
}
