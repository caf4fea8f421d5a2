/*
 * Shows a scrolling list of tracking numbers from the given state below a toolbar whose back
 * button calls onBackPressed. The isCurrent flag picks the toolbar title and how each row's header
 * and divider are shown.
 */
package trackingnumbers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.BaseToolbar
import app.ui.components.NavigationConfig
import app.ui.components.TrackingNumber
import locale.stringResource
import ui.theme.DriverTheme

@Composable
fun TrackingNumbersScreen(
    screenState: TrackingNumbersState,
    isCurrent: Boolean,
    onBackPressed: () -> Unit
) {
    // The title string comes from isCurrent alone and does not depend on how many tracking numbers
    // there are.
    val titleId = if (isCurrent) R.string.delivery_tracking_numbers_current_status_title
    else R.string.delivery_tracking_numbers_title

    // The Scaffold's padding values are applied to the Surface so the list is laid out below the
    // toolbar.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(titleId),
                navigationConfig = NavigationConfig(
                    callback = onBackPressed
                )
            )
        },
        content = { paddingValues ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                color = DriverTheme.colorsLegacy.backgroundCard
            ) {
                LazyColumn {
                    // With isCurrent true and three items, only index 0 shows a header, and
                    // indices 0 and 1 get dividers while the last does not. With isCurrent false,
                    // every row shows a header and none has a divider. An empty list renders no
                    // rows.
                    itemsIndexed(screenState.trackingNumbers) { index, trackingNumber ->
                        TrackingNumber(
                            item = trackingNumber,
                            showHeader = !isCurrent || index == 0,
                            showDivider = isCurrent && index != screenState.trackingNumbers.lastIndex
                        )
                    }
                }
            }
        },
    )
}
