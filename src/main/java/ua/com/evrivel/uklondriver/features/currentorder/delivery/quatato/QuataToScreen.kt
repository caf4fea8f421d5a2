/*
 * Shows a scrollable list of previous order comments under a toolbar with a back button.
 * QuataToContent collects the view model's screenState and passes it, along with the view model's
 * onEvent, down to QuataToScreen. QuataToScreen lays out the Scaffold, Toolbar turns the
 * navigation tap into an action, and Content draws one Comment per entry.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.quatato

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import components.BaseToolbar
import app.ui.components.Comment
import app.ui.components.NavigationConfig
import locale.stringResource
import delivery.quatato.QuataToViewModel
import delivery.quatato.ScreenState
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R

@Composable
fun QuataToContent(viewModel: QuataToViewModel) {
    // Reading the state through a delegate makes each new state trigger a recomposition.
    val state by viewModel.screenState.collectAsState()
    QuataToScreen(state, viewModel::onEvent)
}

@Composable
private fun QuataToScreen(state: ScreenState, onEvent: (QuataToAction) -> Unit) {
    // The Scaffold's inner padding is applied last in the modifier chain, so the scrolled content
    // stays clear of the top bar.
    Scaffold(
        topBar = { Toolbar(onEvent) },
        backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(it)
            ) {
                Content(state)
            }
        }
    )
}

@Composable
private fun Toolbar(onEvent: (QuataToAction) -> Unit) {
    // The navigation click only emits BackClicked, and the empty actions slot leaves the toolbar
    // with no extra buttons.
    BaseToolbar(
        title = stringResource(R.string.order_lastcomment_title),
        navigationConfig = NavigationConfig { onEvent(QuataToAction.BackClicked) },
        actions = {}
    )
}

@Composable
private fun Content(state: ScreenState) {
    // When previousComments is null or empty, nothing is drawn below the toolbar.
    state.previousComments?.forEach { Comment(it) }
}
