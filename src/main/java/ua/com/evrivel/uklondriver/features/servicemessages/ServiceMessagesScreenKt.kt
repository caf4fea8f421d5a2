/*
 * Shows a tabbed service messages screen whose tab row and horizontal pager are kept in step
 * through a selected tab held in the screen state. ServiceMessagesContent collects state from the
 * screen and tickets history view models and passes it, with the messages paging flow and each
 * view model's onEvent, to the private screen. A tab click only scrolls the pager. The pager's
 * current page is then reported back as TabChanged, and the tab row highlights whichever tab the
 * state names.
 */
package ua.com.evrivel.uklondriver.features.servicemessages

import app.theme4.AppColors
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.paging.PagingData
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.servicemessages.ScreenState.ScreenTab
import app.servicemessages.messages.ScreenAction
import app.servicemessages.messages.ScreenState as MessagesScreenState
import app.servicemessages.messages.MessagesViewModel
import ua.com.evrivel.uklondriver.features.servicemessages.messages.messagesScreen
import components.BaseToolbar
import app.ui.components.NavigationConfig
import app.theme4.AppDimens
import locale.stringResource
import tickets.history.HistoryEvent
import tickets.history.ScreenState as TicketsScreenState
import tickets.history.TicketsHistoryScreen
import tickets.history.TicketsHistoryViewModel
import ui.theme.DriverTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Each collectAsState call recomposes this content when its view model emits a new state. The
 * messages pagingData is passed on as an uncollected Flow, and messagesScreen receives it as is.
 */
@Composable
internal fun ServiceMessagesContent(
    viewModel: ServiceMessagesViewModel,
    messagesViewModel: MessagesViewModel,
    ticketsHistoryViewModel: TicketsHistoryViewModel
) {
    val screenState by viewModel.screenState.collectAsState()
    val ticketsHistoryState by ticketsHistoryViewModel.screenState.collectAsState()

    ServiceMessagesScreen(
        screenState,
        messagesViewModel.pagingData,
        ticketsHistoryState,
        viewModel::onEvent,
        messagesViewModel::onEvent,
        ticketsHistoryViewModel::onEvent,
    )
}

/**
 * The tab highlight and text colour come from state.currentTab, not from the pager. They change
 * only when a new ScreenState arrives.
 */
@Composable
private fun ServiceMessagesScreen(
    state: ScreenState,
    messagesFlow: Flow<PagingData<MessagesScreenState.Effect>>,
    ticketsState: TicketsScreenState,
    onEvent: (ServiceMessagesAction) -> Unit,
    messagesOnEvent: (ScreenAction) -> Unit,
    ticketsOnEvent: (HistoryEvent) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // rememberPagerState reads initialPage only when the state is first created, so later changes
    // to state.currentTab do not move the pager. The page count equals the number of ScreenTab
    // entries, giving one page per tab.
    val pagerState = rememberPagerState(
        initialPage = state.currentTab.index,
        pageCount = { ScreenTab.entries.size })

    // Reports the page shown by the pager as the selected tab.
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts one collector for as long as the composable stays in
        // composition. snapshotFlow also emits the starting page, so TabChanged is sent once on
        // entry with the initial tab. distinctUntilChanged drops repeated page values.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .map { pageIndex -> ScreenTab.fromIndex(pageIndex) }
            .collect { currentTab -> onEvent(ServiceMessagesAction.TabChanged(currentTab)) }
    }

    // The back action is delivered to both the screen's handler and the messages handler, in that
    // order.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.service_messages),
                navigation = NavigationConfig(
                    callback = {
                        onEvent(ServiceMessagesAction.BackClicked)
                        messagesOnEvent(ScreenAction.BackClicked)
                    }
                )
            )
        }
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .background(DriverTheme.colors.backgroundMain)
                .padding(padding)
        ) {
            // tabPositions is indexed with state.currentTab.index, so that index must lie within
            // the ScreenTab entries.
            TabRow(
                selectedTabIndex = state.currentTab.index,
                modifier = Modifier.fillMaxWidth(),
                containerColor = DriverTheme.colors.backgroundCard,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[state.currentTab.index]),
                        height = AppDimens.space2,
                        color = AppColors.green
                    )
                },
                divider = {}
            ) {
                // A tab click launches animateScrollToPage in the remembered scope because the
                // call suspends. The selected tab then reaches state only through the pager
                // collector above. For example, a click on the tab at index 1 scrolls the pager,
                // currentPage becomes 1, and TabChanged(fromIndex(1)) is sent.
                ScreenTab.entries.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == state.currentTab.index,
                        onClick = {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(tab.index)
                            }
                        },
                        text = {
                            Text(
                                text = tab.title(),
                                color = if (state.currentTab.index == index) DriverTheme.colors.textOnMain
                                else DriverTheme.colors.textOnCard,
                                fontSize = AppDimens.titleTextSize,
                                fontWeight = FontWeight.Normal
                            )
                        },
                        selectedContentColor = DriverTheme.colors.backgroundCard
                    )
                }
            }
            // weight(1f) gives the pager the column height left below the tab row. Each page index
            // is mapped back to a ScreenTab, and any tab other than the two handled ones renders
            // nothing.
            HorizontalPager(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                state = pagerState,
            ) { pageIndex ->
                when (ScreenTab.fromIndex(pageIndex)) {
                    ScreenTab.MESSAGES -> {
                        messagesScreen(messagesFlow, messagesOnEvent)
                    }

                    ScreenTab.TICKETS_HISTORY -> {
                        TicketsHistoryScreen(ticketsState, ticketsOnEvent)
                    }

                    else -> {}
                }
            }
        }
    }
}
