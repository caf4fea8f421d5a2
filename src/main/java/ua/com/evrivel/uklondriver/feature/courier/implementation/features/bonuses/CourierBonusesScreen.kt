/*
 * Renders the courier bonuses screen: a toolbar with back and info actions, a tab row, and a
 * horizontal pager whose pages show active or archived bonuses. Data comes in through the view
 * state and user actions go out through the callbacks object. The pager drives which tab is
 * selected. Tapping a tab scrolls the pager, and each page the pager settles on is reported back
 * as the selected tab, so the view state's current tab only picks the starting page.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import locale.stringResource
import components.BaseToolbar
import app.ui.components.NavigationConfig
import app.analytics.impl.StringResources
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme
import app.courier.bonuses.CourierActiveBonusesScreen
import app.lorrarix.Screen as ArchiveBonusesScreenContent
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.BonusesViewModel.BonusTab
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.BonusesViewModel.ViewState as CourierBonusesViewState

@Composable
fun CourierBonusesScreen(
    viewState: CourierBonusesViewState,
    callbacks: BonusesCallbacks
) {
    // The scaffold passes padding values for the toolbar area, and the surface below applies them
    // so the content starts under the toolbar.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(StringResources.courierBonusesTitle),
                navigatorConfig = NavigationConfig(
                    callback = callbacks.onBackClicked
                ),
                elevation = AppDimens.space4Second,
                onRightIcon = {
                    IconButton(
                        onClick = callbacks.onBonusesProgramClicked
                    ) {
                        Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            color = DriverTheme.colors.backgroundMain
        ) {
            CourierBonusesScreenContent(
                viewState = viewState,
                callbacks = callbacks
            )
        }
    }
}

@Composable
private fun CourierBonusesScreenContent(
    viewState: CourierBonusesViewState,
    callbacks: BonusesCallbacks
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The remembered state reads initialPage only when first created, so later changes to
        // currentTab do not move the pager. The pageCount lambda reads tabs.size on each call, so
        // the page count follows the current tab list.
        val pagerState = rememberPagerState(
            initialPage = viewState.currentTab.index,
            pageCount = { viewState.tabs.size })
        // animateScrollToPage suspends, so tab clicks need a scope tied to this composition to
        // launch it.
        val coroutineScope = rememberCoroutineScope()

        // Reports every page the pager lands on as the selected tab
        LaunchedEffect(Unit) {
            // Because the effect is keyed on Unit, it starts once and keeps the onTabChanged
            // captured at that time. The flow emits the starting page first, then each new page.
            // For example, swiping from page 0 to page 1 emits 1, which fromIndex maps to a tab
            // before the callback gets it.
            snapshotFlow(pagerState::currentPage)
                .distinctUntilChanged()
                .map(BonusTab.BonusTabFactory::fromIndex)
                .collect(callbacks.onTabChanged)
        }

        // The highlighted tab comes from the pager's current page, not from viewState.currentTab.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = DriverTheme.colors.backgroundCard,
            contentColor = AppColors.redLight,
            divider = {}
        ) {
            // A tab counts as selected when its index equals the pager page, so each tab's index
            // must match its position in tabs for the highlight and the pages to line up.
            viewState.tabs.forEach { tab ->
                val selected = tab.index == pagerState.currentPage
                val selectedTextColor = AppColors.redLight
                val directTextColor = DriverTheme.colors.textOnCard

                Tab(
                    selected = selected,
                    onClick = {
                        coroutineScope.launch {
                            // The click only scrolls the pager. The new tab is reported by the
                            // snapshotFlow collector above once currentPage changes.
                            pagerState.animateScrollToPage(tab.index)
                        }
                    },
                    text = {
                        Text(
                            text = stringResource(tab.titleResId),
                            style = DriverTheme.typography.bodyStyle,
                            color = if (selected) AppColors.redLight else DriverTheme.colors.textOnCard
                        )
                    },
                    selectedContentColor = selectedTextColor,
                    unselectedContentColor = directTextColor
                )
            }
        }

        // Each page index is mapped back to a tab through fromIndex, and the when handles only
        // Active and Archive.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { index ->
            when (BonusTab.fromIndex(index)) {
                BonusTab.Active -> {
                    // The active page receives the whole callbacks object rather than single
                    // handlers.
                    CourierActiveBonusesScreen(
                        state = viewState.activeBonusesState,
                        callbacks = callbacks
                    )
                }

                BonusTab.Archive -> {
                    // The with block makes the archive state the receiver, which is what state =
                    // this passes on.
                    with(viewState.archiveBonusesState) {
                        ArchiveBonusesScreenContent(
                            onPullToRefreshTriggered = callbacks.onArchiveBonusesPullToRefreshTriggered,
                            onItemClicked = callbacks.onArchiveBonusClicked,
                            state = this,
                            onLoadMore = callbacks.onArchiveBonusesLoadMoreTriggered
                        )
                    }
                }
            }
        }
    }
}
