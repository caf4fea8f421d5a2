/*
 * Shows the user's support ticket history as a pull-to-refresh Compose screen, with further pages
 * requested as the list is scrolled. onCreate sets TicketsHistoryScreen as the content. That
 * screen observes two LiveData streams from the view model, the ticket state and the refreshing
 * flag, and passes them down through TicketsHistoryContent to TicketsHistory. TicketsHistory
 * chooses between the ticket list, an empty-history message and a pull-to-refresh prompt. Pulling
 * calls the view model's onRefresh, and reaching the end of the list calls loadNextPage.
 */
package ua.com.evrivel.uklondriver.features.orders.tickets.history

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.dialog.BaseActivity
import components.EmptyState
import components.EmptyStateContent
import components.Toolbar
import components.ToolbarNavigation
import designsystem.AppTheme
import designsystem.ProvideAppTheme
import designsystem.TicketItem
import extensions.applyCloseTransition
import org.kodein.di.instance
import resources.textResource
import ua.com.evrivel.uklondriver.R

class TicketsHistoryActivity : BaseActivity() {

    /**
     * Resolved lazily through Kodein's instance() delegate, so it is first looked up when the
     * composables read it.
     */
    private val viewModel: TicketsHistoryViewModel by instance()

    /**
     * Renders a full-height empty state. The vertical scroll makes this a scrollable child, so
     * drag gestures reach the parent pullRefresh modifier through nested scrolling even when there
     * are no tickets. The fixed maxHeight gives the drag area the whole available height.
     */
    @Composable
    private fun DefaultView(item: DefaultViewItem) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .height(item.maxHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The animation is always the pull_to_refresh raw resource; item.animationRes is not
            // read here.
            EmptyState(
                modifier = Modifier.fillMaxSize(),
                state = EmptyStateContent(
                    title = textResource(item.titleRes),
                    subtitle = textResource(item.descriptionRes),
                    drawableRes = item.drawableRes,
                    animationRes = R.raw.pull_to_refresh
                )
            )
        }
    }

    /**
     * Only LoadedTickets shows data. Any other state shows the pull-to-refresh prompt. An empty
     * LoadedTickets list shows the empty-history message instead.
     */
    @Composable
    private fun TicketsHistory(state: TicketsHistoryViewModel.TicketsHistoryState, maxHeight: Dp) {
        if (state is TicketsHistoryViewModel.TicketsHistoryState.LoadedTickets) {
            if (state.tickets.isNotEmpty()) {
                LazyColumn {
                    items(state.tickets) { item ->
                        TicketItem(item)
                    }
                    // Reaching the end of the list requests the next page
                    item {
                        // Runs once each time this trailing item enters composition. If the list
                        // is shorter than the screen, that happens on the first frame, so a second
                        // page is requested right away.
                        LaunchedEffect(true) { viewModel.loadNextPage() }
                    }
                }
            } else {
                DefaultView(
                    DefaultViewItem(
                        maxHeight = maxHeight,
                        titleRes = R.string.tickets_history_empty_title,
                        descriptionRes = R.string.tickets_history_empty_description,
                        drawableRes = R.drawable.ic_empty_data
                    )
                )
            }
        } else {
            DefaultView(
                DefaultViewItem(
                    maxHeight = maxHeight,
                    titleRes = R.string.pull_to_refresh_title,
                    descriptionRes = R.string.pull_to_refresh_description,
                    animationRes = R.raw.pull_to_refresh
                )
            )
        }
    }

    /**
     * Lays out the toolbar and the refreshable area. The toolbar's back action routes through
     * finish().
     */
    @Composable
    private fun TicketsHistoryContent(
        state: TicketsHistoryViewModel.TicketsHistoryState,
        pullRefreshState: PullRefreshState,
        isRefreshing: Boolean
    ) {
        Scaffold(
            topBar = {
                Toolbar(
                    title = textResource(R.string.tickets_history_request_to_support),
                    navigation = ToolbarNavigation(onClick = { finish() })
                )
            },
            content = {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it),
                    color = AppTheme.colors.background
                ) {
                    Box(
                        modifier = Modifier.pullRefresh(pullRefreshState),
                        contentAlignment = Alignment.TopStart
                    ) {
                        BoxWithConstraints {
                            // While a refresh runs, the list or empty view is taken out of
                            // composition and only the indicator is visible. Any end-of-list
                            // effect is then recomposed afresh once the refresh ends.
                            if (!isRefreshing) {
                                TicketsHistory(state, maxHeight)
                            }
                        }
                        PullRefreshIndicator(
                            refreshing = isRefreshing,
                            state = pullRefreshState,
                            modifier = Modifier.align(Alignment.TopCenter)
                        )
                    }
                }
            }
        )
    }

    @Composable
    private fun TicketsHistoryScreen() {
        // Before the LiveData emits, the initial empty LoadedTickets value makes the empty-history
        // view show rather than the pull prompt.
        val state by viewModel.state.observeAsState(TicketsHistoryViewModel.TicketsHistoryState.LoadedTickets(emptyList()))
        val isRefreshing by viewModel.refreshing.observeAsState(false)
        // On release of a pull past the threshold, viewModel.onRefresh is called. isRefreshing
        // keeps the indicator shown until the view model clears it.
        val pullRefreshState = rememberPullRefreshState(isRefreshing, viewModel::onRefresh)
        TicketsHistoryContent(
            state = state,
            pullRefreshState = pullRefreshState,
            isRefreshing = isRefreshing
        )
    }

    /**
     * Every close path, including the toolbar navigation, passes through here, so
     * applyCloseTransition runs after the base finish.
     */
    override fun finish() {
        super.finish()
        applyCloseTransition(this)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ProvideAppTheme must wrap the screen so that AppTheme.colors can resolve inside
        // TicketsHistoryContent.
        setContent {
            ProvideAppTheme {
                TicketsHistoryScreen()
            }
        }
    }

    /**
     * Describes one DefaultView variant. drawableRes stays null for the pull prompt, and
     * animationRes is stored but not used by DefaultView.
     */
    private data class DefaultViewItem(
        val maxHeight: Dp,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
        @DrawableRes val drawableRes: Int? = null,
        val animationRes: Int? = null
    )
}
