/*
 * Renders a scrollable screen that lists the previous comments in the view model's screen state,
 * under a toolbar whose back button reports a back action to the view model. The entry composable
 * collects the state flow and hands it, with the view model's event handler, to a stateless
 * screen, so each new state triggers recomposition.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.quatato

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import components.BaseToolbar
import app.ui.components.Comment
import app.ui.components.NavigationConfig
import quatato.ScreenState as CourierQuataToState
import quatato.CourierQuataToViewModel
import locale.stringResource
import app.analytics.impl.StringResources
import ui.theme.DriverTheme

@Composable
internal fun CourierQuataToContent(viewModel: CourierQuataToViewModel) {
    val screenState by viewModel.screenState.collectAsState()

    CourierQuataToScreen(
        state = screenState,
        onEvent = viewModel::onEvent
    )
}

@Composable
private fun CourierQuataToScreen(
    state: CourierQuataToState,
    onEvent: (CourierQuataToAction) -> Unit
) {
    // Scaffold padding is applied after the scroll modifier, so it lies inside the scrolled area
    // and moves with the content.
    Scaffold(
        topBar = { Toolbar(onEvent = onEvent) },
        backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
            ) {
                Content(state = state)
            }
        }
    )
}

@Composable
private fun Toolbar(onEvent: (CourierQuataToAction) -> Unit) {
    val title = stringResource(StringResources.quataToTitle)
    BaseToolbar(
        title = title,
        navigationConfig = NavigationConfig {
            // The navigation icon's click is the only event this screen sends.
            onEvent(CourierQuataToAction.BackClicked)
        }
    )
}

@Composable
private fun Content(state: CourierQuataToState) {
    // A null list draws nothing, like an empty one, and comments appear in list order.
    state.previousComments?.forEach { comment -> Comment(comment) }
}
