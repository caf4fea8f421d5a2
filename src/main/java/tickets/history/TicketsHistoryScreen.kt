/*
 * Draws the ticket history from a ScreenState and reports user intents through onEvent. A
 * pull-to-refresh box wraps everything: an error shows an info view, a settled state shows the
 * list or an empty view, and loading without an error shows only the indicator.
 */
package tickets.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import courier.main.animation.TicketHistory
import locale.stringResource
import ui.theme.DriverTheme

@Composable
fun TicketsHistoryScreen(
    screenState: ScreenState, onEvent: (HistoryEvent) -> Unit
) {
    // Refreshing mirrors progress, so the spinner stays until the state owner clears it; a pull
    // only emits Refresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = screenState.progress,
        onRefresh = { onEvent(HistoryEvent.Refresh) },
    )

    Box(modifier = Modifier
        .fillMaxSize()
        .background(DriverTheme.colorsLegacy.backgroundMain)
        .pullRefresh(pullRefreshState)
    ) {
        // Error wins over progress: the error view stays during a refresh, while progress without
        // an error draws nothing but the indicator.
        when {
            screenState.errorState != null -> {
                // verticalScroll gives this non-list view a scrollable container, so the pull
                // gesture still reaches pullRefresh.
                InfoView(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .verticalScroll(rememberScrollState()),
                    item = InfoViewItem(
                        title = stringResource(R.string.tickets_couldnt_load_history),
                        description = stringResource(R.string.tickets_please_try_again),
                        animationRes = R.raw.common_network_error
                    )
                )
            }

            !screenState.progress -> {
                Content(screenState, onEvent)
            }
        }

        // Drawn last so it sits above whichever branch is shown.
        PullRefreshIndicator(
            refreshing = screenState.progress,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun Content(screenState: ScreenState, onEvent: (HistoryEvent) -> Unit) {
    if (screenState.content.tickets.isNotEmpty()) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(screenState.content.tickets.size) { index ->
                TicketHistory(screenState.content.tickets[index])
            }
            // Composing the trailing item requests the next page
            item {
                // Keyed on true, this runs each time the trailing item enters composition: at once
                // if the list fits on screen, and again after scrolling away and back.
                LaunchedEffect(true) {
                    onEvent(HistoryEvent.LoadMore)
                }
            }
        }
    } else {
        InfoView(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            item = InfoViewItem(
                title = stringResource(R.string.common_not_found),
                description = stringResource(id = R.string.tickets_no_basket_data),
                imageRes = R.drawable.empty_tickets
            )
        )
    }
}
