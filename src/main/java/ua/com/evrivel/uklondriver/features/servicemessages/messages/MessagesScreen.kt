/*
 * Renders the paged service messages as one lazy list inside a pull-to-refresh box, and shows an
 * error view instead of the list when the whole load fails. The paging items come from the flow,
 * and the refresh load state drives both the pull indicator and the error branch. A pull and an
 * unviewed message each reach the caller only as ScreenAction events through onEvent. Apart from
 * the remembered pull and scroll states, the screen keeps no state of its own.
 */
package ua.com.evrivel.uklondriver.features.servicemessages.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.common.DateTimeUtils
import app.domain.ViewStatus
import app.servicemessages.messages.ScreenAction
import app.servicemessages.messages.ScreenState
import app.theme4.AppDimens
import app.ui.components.Divider
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.Message
import kotlinx.coroutines.flow.Flow
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ui.theme.DriverTheme

/**
 * The messages tab of the service messages screen: the paged messages with date headers, pulled
 * down to reload. Each unviewed message that is shown is reported once as read.
 */
@Composable
fun messagesScreen(
    messagesFlow: Flow<PagingData<ScreenState.Effect>>,
    onEvent: (ScreenAction) -> Unit,
) {
    // Collects the paging flow into items tied to this composition, so new pages and load-state
    // changes recompose the screen.
    val items = messagesFlow.collectAsLazyPagingItems()
    // Only the refresh state counts, so the indicator shows during a full reload and not while
    // later pages are appended at the end of the list.
    val isLoading = items.loadState.refresh is LoadState.Loading
    // A pull only emits ScreenAction.Refresh, and the indicator follows the paging refresh state
    // rather than the gesture itself.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoading,
        onRefresh = { onEvent(ScreenAction.Refresh) },
    )
    // pullRefresh on the container picks up overscroll from the scrollable child below, which is
    // why both branches have to scroll.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DriverTheme.colors.backgroundMain)
            .pullRefresh(pullRefreshState)
    ) {
        // A failed refresh replaces the whole list with the error view, while failures when
        // appending later pages leave the loaded rows on screen.
        if (items.loadState.refresh is LoadState.Error) {
            // Scrollable so that the error view still passes the pull to pullRefresh.
            InfoView(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .verticalScroll(rememberScrollState()),
                item = InfoViewItem(
                    title = stringResource(R.string.ii9e),
                    description = stringResource(R.string.ii9c),
                    animationRes = R.raw.oops
                )
            )
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Reading items[index] also tells paging which rows are visible, and that is what
                // triggers loading of further pages. It returns null for rows that are not loaded
                // yet.
                items(count = items.itemCount) { index ->
                    when (val entry = items[index]) {
                        is ScreenState.Effect.MessageSelected -> {
                            val item = entry.messageItem
                            // Messages already marked VIEWED are drawn without being reported.
                            if (item.status != ViewStatus.VIEWED) {
                                // The effect is keyed on the message id, so recomposing the same
                                // row does not send the report again. Each report carries a
                                // one-element list.
                                LaunchedEffect(item.id) { onEvent(ScreenAction.MessagesRead(listOf(item.id))) }
                            }
                            Message(item = item, isDarkTheme = isSystemInDarkTheme())
                        }

                        is ScreenState.Effect.TimeSelected -> entry.timeMillis?.let { time ->
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(AppDimens.space8)
                                    .padding(top = if (index == 0) AppDimens.space12 else AppDimens.space32),
                                text = DateTimeUtils.getDateFormattedBasedOnDay(time),
                                color = DriverTheme.colors.textOnCard,
                                textAlign = TextAlign.Center,
                                style = DriverTheme.typographyLegacy.caption
                            )
                        }

                        // Rows that are not loaded yet draw nothing, but they still get the
                        // divider below them.
                        null -> Unit
                    }
                    // Dividers go only between rows: with itemCount 3, dividers follow indices 0
                    // and 1, and none follows the last row.
                    if (index != items.itemCount - 1) {
                        Divider()
                    }
                }
            }
        }
        // The indicator is drawn after the content so it sits on top, pinned to the top center of
        // the box.
        PullRefreshIndicator(
            refreshing = isLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
