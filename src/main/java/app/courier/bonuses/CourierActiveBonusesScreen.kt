/*
 * Renders the courier's active-bonuses tab by choosing a body from ActiveBonusesState and wrapping
 * it in pull-to-refresh. CourierActiveBonusesScreen feeds isRefreshing and the refresh callback
 * into a pull-refresh state. It then sends each state to an empty, error or loaded composable,
 * each given the container's full height. The loaded body is a LazyColumn with a header row per
 * section, followed by each bonus and a spacer. Bonus clicks go out through
 * callbacks.onActiveBonusClicked.
 */
package app.courier.bonuses

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.theme4.AppDimens
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import locale.stringResource
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.BonusesCallbacks
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.BonusesViewModel.ActiveBonusesState
import ui.theme.DriverTheme

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun CourierActiveBonusesScreen(state: ActiveBonusesState, callbacks: BonusesCallbacks) {
    // The swipe only calls onActiveBonusesPullToRefreshTriggered, and the spinner follows
    // state.isRefreshing, so the caller has to set it back to false when loading ends.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = callbacks.onActiveBonusesPullToRefreshTriggered,
    )

    // BoxWithConstraints exposes maxHeight, which each body uses to fill the visible area.
    // pullRefresh reacts to nested-scroll events coming from the child below it.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // DefaultState draws no body, so only the refresh indicator is shown.
        when (state) {
            is ActiveBonusesState.DefaultState -> Unit
            is ActiveBonusesState.LoadedState -> CourierActiveBonusesLoadedState(state, callbacks, Modifier.height(maxHeight))
            is ActiveBonusesState.EmptyState -> CourierActiveBonusesEmptyState(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .height(maxHeight)
            )

            is ActiveBonusesState.ErrorState -> CourierActiveBonusesErrorState(
                state,
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .height(maxHeight)
            )
        }

        // Placed after the body so it draws on top of it, pinned to the top centre.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun CourierActiveBonusesEmptyState(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        InfoView(
            item = InfoViewItem(
                title = stringResource(StringResources.activeBonusesEmptyTitle),
                description = stringResource(StringResources.activeBonusesEmptyDescription),
                imageRes = DrawableIds.activeBonusesEmptyImage
            )
        )
    }
}

@Composable
private fun CourierActiveBonusesErrorState(
    state: ActiveBonusesState.ErrorState,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        InfoView(
            item = InfoViewItem(
                title = state.titleResId?.let { stringResource(it) }.orEmpty(),
                description = stringResource(state.descriptionResId),
                imageRes = state.imageResId,
                animationRes = state.animationResId,
            ),
        )
    }
}

@Composable
private fun CourierActiveBonusesLoadedState(
    state: ActiveBonusesState.LoadedState,
    callbacks: BonusesCallbacks,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = AppDimens.space8, vertical = AppDimens.space16)
    ) {
        // Each section adds one header item, then two items per bonus. For example, a section with
        // 3 bonuses adds 1 + 3 × 2 = 7 items, including a spacer after the last bonus.
        state.items.forEach { section ->
            item {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = AppDimens.space8),
                    text = section.title,
                    color = DriverTheme.getColorsLegacy().textOnMain,
                    fontSize = AppDimens.titleTextSize
                )
            }

            section.items.forEach { item ->
                item { CourierActiveBonus(item, callbacks.onActiveBonusClicked) }
                // No keys are passed to item, so rows are identified by their position in the
                // list.
                item(content = CourierActiveBonusesComposables.spacerLambda)
            }
        }
    }
}
