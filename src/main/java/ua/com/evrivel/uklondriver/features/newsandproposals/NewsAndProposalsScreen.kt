/*
 * Shows a paged feed of messages and date headers with pull-to-refresh, and sends user actions and
 * display milestones back through one event callback. The entry point passes a view model's paging
 * flow and event handler to the screen. The screen collects the flow into lazy paging items and
 * uses the refresh load state to choose what to show: the error view, only the spinner while
 * loading, or the content, which is either the list or an empty-state view. The content and error
 * views each send a one-time event on entering composition; a new refresh removes them, so the
 * next result is reported again.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.common.DateTimeUtils
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.Divider
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.Message
import app.ui.components.NavigationConfig
import kotlinx.coroutines.flow.StateFlow
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ui.theme.DriverTheme

/**
 * Binds the view model to the stateless screen; onEvent is passed as a method reference, so every
 * screen event goes to the view model.
 */
@Composable
fun NewsAndProposalsContract(viewModel: NewsAndProposalsViewModel) {
    NewsAndProposalsScreen(
        pagingData = viewModel.pagingData,
        onEvent = viewModel::onEvent
    )
}

@Composable
private fun NewsAndProposalsScreen(
    pagingData: StateFlow<PagingData<ScreenState.Signal>>,
    onEvent: (ScreenEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.iebp),
                navigationConfig = NavigationConfig { onEvent(ScreenEvent.BackClicked) }
            )
        },
        content = { paddingValues: PaddingValues ->
            val items = pagingData.collectAsLazyPagingItems()

            val isLoading = items.loadState.refresh is LoadState.Loading
            val isError = items.loadState.refresh is LoadState.Error

            val pullRefreshState = rememberPullRefreshState(
                refreshing = isLoading,
                onRefresh = { onEvent(ScreenEvent.Refresh) },
            )

            val modifier = Modifier
                .fillMaxSize()
                .background(DriverTheme.colors.backgroundMain)
                .padding(paddingValues)
                .pullRefresh(pullRefreshState)

            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {

                // Error is tested first, so a failed refresh shows the error view whatever items
                // are held; while refresh is Loading, neither branch matches and only the
                // indicator is drawn.
                when {

                    isError -> {
                        NewsAndProposalsError(onEvent = onEvent)
                    }

                    !isLoading -> {
                        NewsAndProposalsContent(items = items, onEvent = onEvent)
                    }

                }

                // Declared last in the Box so it draws above whichever view is shown.
                PullRefreshIndicator(
                    refreshing = isLoading,
                    state = pullRefreshState,
                    modifier = Modifier.align(alignment = Alignment.TopCenter)
                )
            }
        }
    )
}

/**
 * Draws each loaded signal as a message card or a centred date header, with dividers between rows.
 */
@Composable
private fun NewsAndProposalsList(
    items: LazyPagingItems<ScreenState.Signal>,
    onEvent: (ScreenEvent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // The key lambda uses peek, which reads an item without marking it as accessed.
        // itemContent uses items[index], which does mark it, so the pager can load the next page
        // as the user scrolls near the end.
        items(
            count = items.itemCount,
            // Placeholders (not yet loaded) fall back to their index as key
            key = { index ->
                when (val item = items.peek(index)) {
                    is ScreenState.Signal.TimerTick -> item.timeMillis.toString()
                    is ScreenState.Signal.MessageShown -> item.messageItem.id
                    null -> index.toString()
                }
            },
            itemContent = { index ->
                items[index]?.let { signal ->

                    when (signal) {

                        is ScreenState.Signal.MessageShown -> {

                            // Message returns the clicked id, and it is reported as ItemClicked.
                            Message(
                                item = signal.messageItem,
                                isDarkTheme = isSystemInDarkTheme(),
                                onAction = { id -> onEvent(ScreenEvent.ItemClicked(id)) }
                            )
                        }

                        is ScreenState.Signal.TimerTick -> {
                            // The first row gets a smaller top gap than later headers: a header at
                            // index 0 gets space8 plus space12 on top, one at index 5 gets space8
                            // plus space32.
                            val topPadding = if (index == 0) AppDimens.space12 else AppDimens.space32
                            // A header whose time is null draws nothing, though the divider below
                            // it is still added.
                            signal.timeMillis?.let { time ->

                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(DriverTheme.colors.backgroundMain)
                                        .padding(AppDimens.space8)
                                        .padding(
                                            top = topPadding,
                                        ),
                                    text = DateTimeUtils.getDateFormattedBasedOnDay(time),
                                    color = DriverTheme.colors.textOnCard,
                                    textAlign = TextAlign.Center,
                                    style = DriverTheme.typographyLegacy.caption
                                )
                            }
                        }
                    }

                    // No divider after the last row: with five items, dividers follow indices 0 to
                    // 3. Placeholder rows get none either, since this sits inside the let.
                    if (index != items.itemCount - 1) {
                        Divider()
                    }

                }
            })
    }
}

@Composable
private fun BoxScope.NewsAndProposalsContent(
    items: LazyPagingItems<ScreenState.Signal>,
    onEvent: (ScreenEvent) -> Unit,
) {

    // Reports the displayed first page only once per composition
    var isContentHandled by remember { mutableStateOf(false) }

    // The remembered flag lasts only while this composable stays composed. When refresh returns to
    // Loading, the caller drops it, so the next finished load sends FirstPageItemsDisplayed again
    // with the count at that moment, which is zero for an empty feed.
    if (!isContentHandled) {
        isContentHandled = true
        onEvent(ScreenEvent.FirstPageItemsDisplayed(items.itemCount))
    }

    // With no items, the empty-state view replaces the list.
    if (items.itemCount > 0) {

        NewsAndProposalsList(items = items, onEvent = onEvent)

    } else {

        // verticalScroll makes the empty view a nested-scroll source, so a pull on it still
        // reaches pullRefresh.
        InfoView(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .verticalScroll(rememberScrollState()),
            item = InfoViewItem(
                title = stringResource(R.string.v109),
                description = stringResource(R.string.iebn),
                imageRes = R.drawable.file_error
            )
        )

    }
}

/**
 * Shown whenever the refresh load fails; it sends ErrorDisplayed once and shows an animated error
 * view.
 */
@Composable
private fun BoxScope.NewsAndProposalsError(onEvent: (ScreenEvent) -> Unit) {
    // Reports the error only once per composition
    var isErrorHandled by remember { mutableStateOf(false) }

    // As with the content flag, a new refresh removes this view, so each later failure is reported
    // again.
    if (!isErrorHandled) {
        isErrorHandled = true
        onEvent(ScreenEvent.ErrorDisplayed)
    }

    // Scrollable for the same reason as the empty view, so a pull from the error state can still
    // send Refresh.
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
}
