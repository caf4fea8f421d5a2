/*
 * Renders a buyout details screen in Compose: a scaffold whose toolbar back icon calls the
 * navigationIcon callback, and a body that stays empty until the view state is Loaded. Once
 * loaded, a lazy column shows each buyout item as a title and price row, with thin dividers
 * between them, then a total row set off by its own divider and taller padding. Item rows and the
 * total share one row layout, so they differ only in padding.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.buyout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import buyoutmodels.BuyoutCallbacks
import app.buyout.BuyoutItem
import app.theme4.AppDimens
import localization.stringResource
import app.analytics.impl.StringResources
import ui.theme.DriverTheme
import components.BaseToolbar
import components.Divider as BaseDivider
import app.ui.components.NavigationConfig
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.buyout.CourierBuyoutDetailsViewModel.ViewState

@Composable
fun CourierBuyoutDetailsScreen(
    viewState: ViewState,
    callbacks: BuyoutCallbacks
) {
    // The content Box applies the scaffold's inner padding so the list starts below the toolbar
    // instead of under it.
    Scaffold(
        backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
        topBar = {
            BaseToolbar(
                title = stringResource(StringResources.courierBuyoutDetailsTitle),
                navigationConfig = NavigationConfig(callback = callbacks.navigationIcon)
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                contentAlignment = Alignment.TopStart
            ) {
                // Default draws nothing, so only the toolbar and background show until a Loaded
                // state arrives.
                when (viewState) {
                    is ViewState.Default -> Unit
                    is ViewState.Loaded -> CourierBuyoutDetailsLoaded(viewState)
                }
            }
        }
    )
}

@Composable
private fun CourierBuyoutDetailsLoaded(state: ViewState.Loaded) {
    LazyColumn(
        modifier = Modifier.background(color = DriverTheme.colorsLegacy.backgroundMain),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // itemsIndexed supplies the index so divider placement can depend on position.
        itemsIndexed(state.items) { index, item ->
            Buyout(
                item = item,
                modifier = Modifier
                    .background(color = DriverTheme.colorsLegacy.backgroundMain)
                    .padding(horizontal = AppDimens.space12, vertical = AppDimens.space10)
            )
            // Dividers go only between items: with three items lastIndex is 2, so dividers follow
            // indexes 0 and 1 and the total's divider supplies the last line. An empty list shows
            // no item rows, but the total still shows.
            if (index != state.items.lastIndex) {
                BaseDivider(lineThickness = AppDimens.space05)
            }
        }
        // Total row below the list of items
        item {
            BaseDivider(isVertical = false, lineThickness = AppDimens.space05)
            Buyout(
                item = state.total,
                modifier = Modifier
                    .background(color = DriverTheme.colorsLegacy.backgroundMain)
                    .padding(horizontal = AppDimens.space12, vertical = AppDimens.space20)
            )
        }
    }
}

@Composable
private fun Buyout(item: BuyoutItem, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the price doesn't need, so a long title wraps
        // to two lines and ends in an ellipsis instead of pushing the price off the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = AppDimens.space8),
            text = item.title,
            fontSize = AppDimens.textSize16,
            color = colorResource(item.color),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // The price keeps its natural width and uses the same color as the title.
        Text(
            text = item.price,
            fontSize = AppDimens.textSize16,
            color = colorResource(item.color)
        )
    }
}
