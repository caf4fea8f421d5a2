/*
 * Renders the archive bonuses screen from a BonusesViewModel.ArchiveBonusesState, picking one
 * content composable per state variant inside a pull-to-refresh container. Screen builds the
 * refresh state from state.isRefreshing, switches on the state variant and overlays the indicator.
 * Loaded content lays sections and bonuses into a lazy list and asks for the next page through
 * onLoadMore once its trailing item is composed. Empty and error content center an InfoView. User
 * actions leave only through the callbacks; the only state kept here is the remembered refresh and
 * scroll state.
 */
package app.lorrarix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.theme4.AppDimens
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import locale.stringResource
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.BonusesViewModel
import ui.theme.DriverTheme

@Composable
private fun EmptyStateContent(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        InfoView(
            item = InfoViewItem(
                title = stringResource(id = StringResources.archiveBonusesEmptyTitle),
                description = stringResource(id = StringResources.archiveBonusesEmptyDescription),
                imageRes = DrawableIds.archiveBonusesEmptyImage
            )
        )
    }
}

@Composable
private fun ErrorStateContent(
    state: BonusesViewModel.ArchiveBonusesState.ErrorState,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        InfoView(
            item = InfoViewItem(
                title = state.titleResId?.let {  stringResource(it) } ?: "",
                description = stringResource(state.descriptionResId),
                animationRes = state.animationResId
            )
        )
    }
}

@Composable
private fun HeaderContent(
    title: String
) {
    Text(
        text = title,
        modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppDimens.space8),
        color = DriverTheme.colorsLegacy.textOnMain,
        fontSize = AppDimens.titleTextSize,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun LoadedStateContent(
    state: BonusesViewModel.ArchiveBonusesState.LoadedState,
    modifier: Modifier = Modifier,
    onItemClicked: (CourierArchiveBonusItem) -> Unit,
    onLoadMore: () -> Unit
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = AppDimens.space8,
            vertical = AppDimens.space16
        )
    ) {
        state.items.forEachIndexed { sectionIndex, section ->
            if (!section.title.isBlank()) {
                item {
                    HeaderContent(title = section.title)
                }
            }
            section.items.forEachIndexed { itemIndex, bonus ->
                item {
                    CourierArchiveBonus(bonus, onItemClicked)
                    // Every bonus except the last of the last section gets a trailing spacer. For
                    // two sections of three items each, the third item of the first section still
                    // gets one, because sectionIndex 0 is not lastIndex 1.
                    if (itemIndex !=  section.items.lastIndex || sectionIndex != state.items.lastIndex) {
                        Spacer(Modifier.height(AppDimens.space16))
                    }
                }
            }
        }
        // Reaching the end of the list requests the next page.
        item {
            // Keyed on state, the effect runs when this trailing item enters composition. While
            // the item stays composed, it runs again for each new state that is not equal to the
            // previous one, so a page append that leaves the end in view requests the following
            // page.
            LaunchedEffect(
                key1 = state,
                block = { onLoadMore() }
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Screen(
    state: BonusesViewModel.ArchiveBonusesState,
    onPullToRefreshTriggered: () -> Unit,
    onItemClicked: (CourierArchiveBonusItem) -> Unit,
    onLoadMore: () -> Unit
) {
    // The spinner follows state.isRefreshing from the view model, and onRefresh only reports the
    // gesture. The indicator therefore stays visible until the state itself stops refreshing.
    val refreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = onPullToRefreshTriggered
    )

    // BoxWithConstraints exposes maxHeight, which each content uses to fill the whole viewport.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(state = refreshState)
    ) {
        // DefaultState draws nothing, so only the refresh indicator is shown.
        when (state) {
            is BonusesViewModel.ArchiveBonusesState.DefaultState -> Unit
            is BonusesViewModel.ArchiveBonusesState.LoadedState -> {
                LoadedStateContent(
                    state = state,
                    modifier = Modifier.height(this.maxHeight),
                    onItemClicked = onItemClicked,
                    onLoadMore = onLoadMore
                )
            }
            is BonusesViewModel.ArchiveBonusesState.EmptyState -> {
                EmptyStateContent(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .height(this.maxHeight)
                )
            }
            is BonusesViewModel.ArchiveBonusesState.ErrorState -> {
                ErrorStateContent(
                    state = state,
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .height(this.maxHeight)
                )
            }
        }
        // The indicator is placed after the content, so it draws above it, pinned at top center.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
