/*
 * Draws the order list screen: a toolbar with a title and an optional filters pill, and below it
 * either a full-screen info view or a two-page pager holding the ether list and the paged deferred
 * list. Every user action leaves through the single onEvent callback as a ListEvent. The
 * composables keep only UI state such as pager position, scroll position and interaction sources,
 * and read everything else from ScreenState. Data also flows back out: the pager reports its page
 * as TabChanged, the ether list reports its visible row ids, and the deferred tab sends its loaded
 * items as DeferredOrdersListUpdated on every composition. Onboarding hints are shown one at a
 * time, always the first of the list, around the tab row.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import components.BaseToolbar
import app.ui.components.InfoView
import app.ui.components.NavigationConfig
import app.theme4.AppColors
import app.theme4.AppDimens
import app.errors.BalanceException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.onboarding.OnboardingCallbacks
import app.onboarding.OnboardingContainer
import app.onboarding.OnboardingContainerState
import app.onboarding.defaultBalloonBuilder
import app.order5.Order2
import locale.stringResource
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.ether.list.ScreenState.DeferredOrdersState

@Composable
fun EtherScreen(
    screenState: ScreenState,
    onEvent: (event: ListEvent) -> Unit,
) {
    // The title depends only on deferredOrdersState. When that is NotAvailable it is the ether
    // title with a count of orders not marked deleted; otherwise it is the plain deferred-orders
    // title. For example, three orders with one deleted and no common info give a count of 2.
    val title = if (screenState.deferredOrdersState == DeferredOrdersState.NotAvailable) {
        stringResource(
            R.string.ether_toolbar_title,
            if (screenState.commonInfoState == null) {
                screenState.etherState.etherOrders.filter { !it.deleted }.size
            } else {
                // While common info is set it replaces the tabs, so no orders are on screen and
                // the count shown is 0.
                0
            },
        )
    } else {
        stringResource(id = R.string.common_deferredOrders)
    }
    // The Scaffold padding is applied to the Surface so the content starts below the toolbar
    // instead of under it.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = title,
                navigationConfig = NavigationConfig(
                    callback = ToolbarClickAction(onEvent)::invoke,
                ),
                actions = {
                    screenState.filterState?.let { FiltersBlock(state = it, onEvent = onEvent) }
                },
            )
        },
        content = { padding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                color = DriverTheme.colors.backgroundCard,
            ) {
                // Common info (GPS off, driver offline, restricted) takes the place of the tabs.
                if (screenState.commonInfoState != null) {
                    InfoView(modifier = Modifier.fillMaxSize(), item = screenState.commonInfoState.getInfoViewItem())
                } else {
                    Tabs(
                        state = screenState,
                        onEvent = onEvent,
                    )
                }
            }
        },
    )
}

/**
 * Owns the pager that switches between the ether and deferred pages and keeps its tab row in step
 * with it. The pager is the source of truth for the selected page, and ScreenState.currentTab is
 * only used to choose the first page.
 */
@Composable
private fun Tabs(
    state: ScreenState,
    onEvent: (ListEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The page count comes from the number of Tab values, so each Tab.index used below must
        // lie between 0 and that count minus one.
        val pagerState = rememberPagerState(
            initialPage = state.currentTab.index,
            pageCount = { ScreenState.Tab.values().size },
        )
        val coroutineScope = rememberCoroutineScope()
        // Keyed on Unit, so this collector starts once and keeps the onEvent from the first
        // composition. snapshotFlow emits the current page straight away, so TabChanged is also
        // sent for the starting tab. distinctUntilChanged then makes sure each later page is
        // reported only once, whether the page changed by a swipe or a tab click.
        LaunchedEffect(Unit) {
            snapshotFlow { pagerState.currentPage }
                .distinctUntilChanged()
                .map { ScreenState.Tab.fromIndex(it) }
                .collect { tab ->
                    onEvent(ListEvent.TabChanged(tab))
                }
        }
        // The tab row is passed as the content of ItemOnboarding, which wraps it together with the
        // first pending onboarding item.
        ItemOnboarding(list = state.onboardings, onEvent = onEvent) {
            // The indicator follows pagerState.currentPage rather than state.currentTab, so it
            // moves as soon as the pager moves, without waiting for TabChanged to come back
            // through the state.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = DriverTheme.colors.backgroundCard,
                contentColor = AppColors.redLight,
                divider = {},
            ) {
                // tab.index serves both as the selected check and as the scroll target, which
                // keeps each tab and its page paired.
                ScreenState.Tab.entries.forEach { tab ->
                    Tab(
                        selected = pagerState.currentPage == tab.index,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(tab.index) } },
                        text = { Text(text = tab.title(etherCount = state.etherState.etherOrders.size)) },
                    )
                }
            }
        }
        // Pages are mapped back to tabs with Tab.fromIndex, the same mapping the TabChanged
        // collector uses.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            when (ScreenState.Tab.fromIndex(page)) {
                ScreenState.Tab.ETHER -> {
                    EtherContent(state = state.etherState, onEvent = onEvent)
                }

                ScreenState.Tab.DEFERRED -> {
                    // The deferred page stays blank unless the deferred state is Available. Any
                    // other state leaves an empty page that can still be swiped to.
                    val deferredOrdersState = state.deferredOrdersState as? DeferredOrdersState.Available
                    if (deferredOrdersState != null) {
                        DeferredOrdersContent(state = deferredOrdersState, onEvent = onEvent)
                    }
                }

                else -> Unit
            }
        }
    }
}

/**
 * Shows either the ether info view or the ether list, and lays the sort button over the bottom-end
 * corner when it is visible. Because the button is drawn last inside the Box, it sits on top of
 * whichever of the two is shown.
 */
@Composable
private fun EtherContent(
    state: ScreenState.EtherState,
    onEvent: (ListEvent) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        if (state.etherInfoState != null) {
            InfoView(
                modifier = Modifier.fillMaxSize(),
                item = state.etherInfoState.getInfoViewItem(),
            )
        } else {
            EtherList(
                state = state,
                onEvent = onEvent,
            )
        }
        if (state.sortButtonState is ScreenState.EtherState.SortButtonState.Visible) {
            SortButton(state = state.sortButtonState, onEvent = onEvent)
        }
    }
}

/**
 * Collects the paged deferred orders and works out two things from the Paging load states: the
 * refresh button state and whether an info view replaces the list. It runs again on every
 * load-state or item change.
 */
@Composable
private fun DeferredOrdersContent(
    state: DeferredOrdersState.Available,
    onEvent: (ListEvent) -> Unit,
) {
    val lazyPagingItems = state.deferredOrdersFlow.collectAsLazyPagingItems()
    val loadStateRefresh = lazyPagingItems.loadState.refresh
    val loadStateAppend = lazyPagingItems.loadState.append
    // Loading counts for either refresh or append. For example, with refresh NotLoading and append
    // Loading the button shows Refreshing and cannot be clicked.
    val isLoading = loadStateRefresh is LoadState.Loading || loadStateAppend is LoadState.Loading
    val hasListError = loadStateRefresh is LoadState.Error || loadStateAppend is LoadState.Error
    val refreshState = if (isLoading) {
        DeferredOrdersState.Available.RefreshState.Refreshing
    } else {
        DeferredOrdersState.Available.RefreshState.Idle
    }
    // Errors take priority over emptiness. When both refresh and append have failed, the refresh
    // error is the one checked.
    val listState = when {
        hasListError -> {
            val error = (loadStateRefresh as? LoadState.Error)?.error ?: (loadStateAppend as? LoadState.Error)?.error
            if (error is BalanceException) {
                // This event is sent during composition, so it is sent again on every
                // recomposition for as long as the BalanceException error stays.
                onEvent(ListEvent.LimitRestrictionShown)
                DeferredOrdersState.Available.DeferredOrdersFailure.DeferredOrdersRestricted
            } else {
                DeferredOrdersState.Available.DeferredOrdersFailure.DeferredOrdersCommonError
            }
        }
        // Empty is only declared once refresh is no longer Loading. For example, refresh
        // NotLoading with zero items shows EmptyDeferredOrders, while refresh Loading with zero
        // items shows the empty list with the refreshing button.
        loadStateRefresh !is LoadState.Loading && lazyPagingItems.itemCount == 0 ->
            DeferredOrdersState.Available.DeferredOrdersFailure.EmptyDeferredOrders
        else -> null
    }
    // Sent on every composition, so the receiver gets the currently loaded items after each page
    // load or change, not only when the list first appears.
    onEvent(ListEvent.DeferredOrdersListUpdated(lazyPagingItems.itemSnapshotList.items))
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The informer row stays at the top whether the list or an info view is shown under
            // it.
            DeferredOrdersInformer(onEvent)
            if (listState != null) {
                InfoView(modifier = Modifier.fillMaxSize(), item = listState.getInfoViewItem())
            } else {
                DeferredOrdersList(
                    items = lazyPagingItems,
                    localConfigurations = state.localConfigurations,
                    onEvent = onEvent,
                )
            }
        }
        // Placed after the Column so it is drawn over the bottom-end corner of the list or info
        // view.
        DeferredRefreshButton(
            state = refreshState,
            onEvent = onEvent,
        )
    }
}

/**
 * A full-width clickable row with the deferred ordering hint text. The weighted Spacer pushes the
 * info icon to the end edge, and a tap anywhere on the row sends DeferredInformerClicked.
 */
@Composable
private fun DeferredOrdersInformer(
    onEvent: (ListEvent) -> Unit,
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space10)
            .clickable { onEvent(ListEvent.DeferredInformerClicked) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = stringResource(id = R.string.deferred_ordering_second_info),
            style = DriverTheme.typography.bodyStyle,
        )
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.ic_info_white_24dp),
            contentDescription = null,
            modifier = Modifier.size(AppDimens.iconSmall),
            colorFilter = ColorFilter.tint(AppColors.grey800),
        )
    }
}

/**
 * A lazy list of paged deferred orders. topPadding is never passed here, so it stays at 0.
 */
@Composable
private fun DeferredOrdersList(
    items: LazyPagingItems<Order2>,
    localConfigurations: EtherViewModel.LocalConfigurations,
    onEvent: (ListEvent) -> Unit,
    topPadding: Dp = 0.dp,
) {
    LazyColumn(
        contentPadding = PaddingValues(top = topPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.space8),
    ) {
        // Built once per pass of the list content and reused for every row index.
        val itemContent = DeferredOrderItemContent(items, localConfigurations, onEvent)
        // Reading items[index] inside the key lambda is a LazyPagingItems access, so it can also
        // trigger loading of further pages. A row whose item is not loaded yet falls back to its
        // index as the key.
        items(
            items.itemCount,
            key = { index -> items[index]?.orderId ?: index },
        ) { index ->
            with(itemContent) { invoke(index) }
        }
    }
}

/**
 * The round green action button in the bottom-end corner of the deferred page. It needs BoxScope
 * for align. While Refreshing, clicks are disabled and a looping animation replaces the icon.
 */
@Composable
private fun BoxScope.DeferredRefreshButton(
    state: DeferredOrdersState.Available.RefreshState,
    onEvent: (ListEvent) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(end = AppDimens.space16, bottom = AppDimens.space16)
            .size(AppDimens.space48)
            .background(
                color = AppColors.green,
                shape = RoundedCornerShape(AppDimens.space16),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                // A new refresh can only be started while nothing is loading.
                enabled = state == DeferredOrdersState.Available.RefreshState.Idle,
            ) { onEvent(ListEvent.DeferredRefreshClicked) },
        contentAlignment = Alignment.Center,
    ) {
        when (state) {
            DeferredOrdersState.Available.RefreshState.Idle -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_update_black_24dp),
                    contentDescription = null,
                    modifier = Modifier.size(AppDimens.iconSmall),
                    colorFilter = ColorFilter.tint(AppColors.black),
                )
            }

            DeferredOrdersState.Available.RefreshState.Refreshing -> {
                // The composition is null until the raw resource has been parsed, and
                // LottieAnimation draws nothing until then.
                val ethersListCheckedItemsLottieAsset by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(R.raw.refresh),
                )
                // IterateForever keeps the animation looping. It stops only when the state leaves
                // Refreshing and this branch leaves the composition.
                val ethersListCheckedItemsLottieAnimationProgress by animateLottieCompositionAsState(
                    composition = ethersListCheckedItemsLottieAsset,
                    iterations = LottieConstants.IterateForever,
                )
                LottieAnimation(
                    composition = ethersListCheckedItemsLottieAsset,
                    progress = { ethersListCheckedItemsLottieAnimationProgress },
                )
            }

            else -> Unit
        }
    }
}

/**
 * The bordered pill in the toolbar that shows the offer and ether counts. The outer padding sits
 * outside the border while the clickable and inner padding sit inside it, so only the pill itself
 * reacts to taps and sends FiltersClicked.
 */
@Composable
private fun FiltersBlock(
    state: ScreenState.FiltersState,
    onEvent: (ListEvent) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = AppDimens.space8, vertical = AppDimens.space12)
            .fillMaxHeight()
            .border(
                width = AppDimens.space1,
                color = AppColors.green,
                shape = RoundedCornerShape(AppDimens.space32),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, radius = 52.dp),
            ) { onEvent(ListEvent.FiltersClicked) }
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space4),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Each icon and its number turn green when their count is positive and grey otherwise. For
        // example, offerCount 0 and etherCount 3 give a grey radar with "0" and a green ether icon
        // with "3".
        val offerColor = if (state.offerCount > 0) AppColors.green else AppColors.grey500
        val etherColor = if (state.etherCount > 0) AppColors.green else AppColors.grey500
        Image(
            painter = painterResource(id = R.drawable.ic_radar_black_24dp),
            contentDescription = null,
            modifier = Modifier.size(AppDimens.iconSmall),
            colorFilter = ColorFilter.tint(offerColor),
        )
        Spacer(modifier = Modifier.width(AppDimens.space2))
        Text(text = state.offerCount.toString(), color = offerColor, style = DriverTheme.typography.mainStyle)
        Spacer(modifier = Modifier.width(AppDimens.space8))
        Image(
            painter = painterResource(id = R.drawable.ic_ether_black_24dp),
            contentDescription = null,
            modifier = Modifier.size(AppDimens.iconSmall),
            colorFilter = ColorFilter.tint(etherColor),
        )
        Spacer(modifier = Modifier.width(AppDimens.space2))
        Text(text = state.etherCount.toString(), color = etherColor, style = DriverTheme.typography.mainStyle)
    }
}

/**
 * The sort button takes the same corner, size and shape as the deferred refresh button, but lives
 * on the ether page. It is always clickable and shows the current sort title from the state under
 * the icon.
 */
@Composable
private fun BoxScope.SortButton(
    state: ScreenState.EtherState.SortButtonState.Visible,
    onEvent: (ListEvent) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(end = AppDimens.space16, bottom = AppDimens.space16)
            .size(AppDimens.space48)
            .background(
                color = AppColors.green,
                shape = RoundedCornerShape(AppDimens.space16),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
            ) { onEvent(ListEvent.SortButtonClicked) },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_sort_black_24dp),
                contentDescription = null,
                modifier = Modifier.size(AppDimens.iconSmall),
                colorFilter = ColorFilter.tint(AppColors.white),
            )
            Text(
                text = state.getTitle(),
                color = AppColors.white,
                style = DriverTheme.typography.captionStyle,
            )
        }
    }
}

/**
 * Owns the LazyListState that is shared by the visible-keys collector and by EtherOrdersList, so
 * both watch and move the same scroll position.
 */
@Composable
private fun EtherList(
    state: ScreenState.EtherState,
    onEvent: (ListEvent) -> Unit,
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The collector is launched in the remembered scope, not the effect's own scope, so it lives
    // as long as EtherList. The ids of the visible rows are reported whenever they change,
    // starting with the current ones.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            EtherListVisibleKeysCoroutine(listState, onEvent).run()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With the manual geolocation plate shown, the list loses its own 8dp top gap and starts
        // right under the plate; without it the gap is space8.
        if (state.isManualGeoEnabled) ManualGeoPlate()
        EtherOrdersList(
            orders = state.etherOrders,
            listState = listState,
            onEvent = onEvent,
            topPadding = if (state.isManualGeoEnabled) 0.dp else AppDimens.space8,
        )
    }
}

/**
 * Renders the ether orders keyed by orderId, which must be unique in the list because LazyColumn
 * rejects duplicate keys. It also scrolls back to the first item when a new list arrives while the
 * driver is at the top.
 */
@Composable
private fun EtherOrdersList(
    orders: List<EtherOrder>,
    listState: LazyListState,
    onEvent: (ListEvent) -> Unit,
    topPadding: Dp = 0.dp,
) {
    // Read during composition, so in the composition that delivers a new orders list it still
    // reflects the previous layout. The scroll decision below is therefore based on where the
    // driver was before the new orders were laid out.
    val isTopScreen = !listState.canScrollBackward
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(top = topPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.space8),
    ) {
        // Each row gets the whole list along with its index, rather than only its own order.
        items(
            count = orders.size,
            key = { index -> orders[index].orderId },
        ) { index ->
            EtherListItemComposable(index, orders, onEvent)
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // Restarts whenever the orders list changes, and also once on first composition. A list that was
    // at the top goes back to the first item (the lazy list keeps its first item by key, so an order
    // put before it would stay above); one the driver had scrolled stays where it is.
    LaunchedEffect(orders) {
        coroutineScope.launch {
            if (isTopScreen) {
                listState.scrollToItem(0)
            }
        }
    }
}

/**
 * A full-width green banner saying manual geolocation is on. It is at least 36dp high and grows
 * with its content.
 */
@Composable
private fun ManualGeoPlate() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = AppDimens.space36)
            .background(AppColors.green),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_my_location_black_24dp),
                contentDescription = null,
                modifier = Modifier.size(AppDimens.iconSmall),
                colorFilter = ColorFilter.tint(AppColors.blue),
            )
            Spacer(modifier = Modifier.width(AppDimens.space4))
            Text(
                text = stringResource(id = R.string.common_manual_geolocation_enabled),
                color = AppColors.blue,
                style = DriverTheme.typography.mainStyle,
            )
        }
    }
}

/**
 * Wraps content with the onboarding container and shows only the first item of the list, so hints
 * appear one at a time in list order. An empty list passes a null state. Both the next button and
 * close send OnboardingCloseClicked, so the next hint only appears once the list in state changes;
 * the separate close button is hidden.
 */
@Composable
private fun ItemOnboarding(
    list: List<EmptyState>,
    onEvent: (ListEvent) -> Unit,
    content: @Composable () -> Unit,
) {
    val currentItem = list.firstOrNull()
    OnboardingContainer(
        state = currentItem?.let {
            OnboardingContainerState(
                titleResId = currentItem.titleResId,
                descriptionConfig = OnboardingContainerState.DescriptionConfig(
                    descriptionResId = currentItem.descriptionResId,
                ),
                nextButtonConfig = OnboardingContainerState.NextButtonConfig(
                    textResId = currentItem.buttonResId,
                ),
            )
        },
        balloonBuilder = defaultBalloonBuilder(0, 0f),
        callbacks = OnboardingCallbacks(
            onNextButtonClicked = { onEvent(ListEvent.OnboardingCloseClicked) },
            onCloseClicked = { onEvent(ListEvent.OnboardingCloseClicked) },
        ),
        showCloseButton = false,
        content = { content() },
    )
}
