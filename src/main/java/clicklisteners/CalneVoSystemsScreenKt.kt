/*
 * Shows a toolbar with a back button, a fixed heading line, and a scrolling list of transfer
 * method rows built from refillSystems. The screen keeps no state of its own. The list comes from
 * the caller, and every user action goes to the passed ClickListeners: the toolbar's back callback
 * calls onBackPressed, and each row reports through onItemClicked.
 */
package clicklisteners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme4.AppDimens
import app.theme4.LegacyTypography
import app.ui.components.BaseToolbar
import app.ui.components.NavigationConfig
import app.ui.components.TransferMethodItem
import app.ui.components.transferMethod
import locale.stringResource
import ui.theme.DriverTheme

/**
 * The rows change only when the caller passes a new list and this function recomposes.
 */
@Composable
fun CalneVoSystemsScreen(
    refillSystems: List<TransferMethodItem>,
    clickListeners: ClickListeners
)
{
    // The Scaffold hands its toolbar padding to the lambda, and the Surface applies it so the
    // content starts below the toolbar instead of under it.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(2131954020),
                navigationConfig = NavigationConfig(
                    callback = { clickListeners.onBackPressed() }
                )
            )
        }
    ) { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            color = DriverTheme.colorsLegacy.backgroundMain
        ) {
            // The Column is not scrollable itself, so only the LazyColumn scrolls and the heading
            // text stays in place.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The heading's horizontal padding of space12 matches the list's contentPadding,
                // so the heading and the rows share the same left edge.
                Text(
                    text = stringResource(2131953622),
                    modifier = Modifier.padding(
                        start = AppDimens.space12,
                        top = AppDimens.space16,
                        end = AppDimens.space12,
                        bottom = AppDimens.space8
                    ),
                    style = LegacyTypography.bodyStyle,
                )
                // contentPadding adds space8 above the first row and below the last, while
                // spacedBy puts space8 only between rows, so three rows get two gaps.
                LazyColumn(
                    contentPadding = PaddingValues(
                        horizontal = AppDimens.space12,
                        vertical = AppDimens.space8
                    ),
                    verticalArrangement = Arrangement.spacedBy(AppDimens.space8)
                ) {
                    // With an empty list only the heading shows, and because no key is given, rows
                    // are tracked by their position in the list.
                    items(refillSystems) { refillSystem ->
                        // The same item listener handles both click callbacks of the row
                        refillSystem.transferMethod(
                            clickListeners.onItemClicked,
                            clickListeners.onItemClicked
                        )
                    }
                }
            }
        }
    }
}
