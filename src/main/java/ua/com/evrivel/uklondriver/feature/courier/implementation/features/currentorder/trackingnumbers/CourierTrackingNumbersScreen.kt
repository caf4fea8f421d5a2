/*
 * Shows a courier order's tracking numbers as a scrolling list under a toolbar whose back button
 * calls onBackPressed. The list comes from the view model's state, and isActive chooses both the
 * toolbar title and how each row is decorated.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.trackingnumbers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.analytics.impl.StringResources
import app.ui.components.BaseToolbar
import app.ui.components.NavigationConfig
import app.ui.components.TrackingNumber

import locale.stringResource

import ui.theme.DriverTheme

@Composable
fun CourierTrackingNumbersScreen(
    screenState: CourierTrackingNumbersViewModel.ViewState,
    isActive: Boolean,
    onBackPressed: (() -> Unit)
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(if (isActive) StringResources.activeTrackingNumbersTitle else StringResources.trackingNumbersTitle),
                navigationConfig = NavigationConfig(callback = { onBackPressed() })
            )
        },
        content = {
            Surface(
                color = DriverTheme.colorsLegacy.backgroundCard,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                LazyColumn {
                    // When isActive is true, only the first row gets a header and every row except
                    // the last gets a divider, so three items give a header on index 0 and
                    // dividers under 0 and 1. When isActive is false, every row shows a header and
                    // no row shows a divider.
                    itemsIndexed(screenState.trackingNumbers) { index, trackingNumberItem ->
                        TrackingNumber(
                            item = trackingNumberItem,
                            showHeader = !isActive || index == 0,
                            showDivider = isActive && index != screenState.trackingNumbers.lastIndex,
                        )
                    }
                }
            }
        }
    )
}
