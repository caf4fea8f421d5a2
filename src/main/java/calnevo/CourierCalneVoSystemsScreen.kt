/*
 * Draws a refill systems screen: a toolbar with a back action, a subtitle, then a scrolling list
 * of transfer method rows. The screen keeps no state of its own. It renders the list it is given
 * and forwards every interaction to the passed Callbacks, so the caller owns selection and
 * navigation.
 */
package calnevo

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
import app.analytics.impl.StringResources
import app.theme4.AppDimens
import app.theme4.LegacyTypography
import components.BaseToolbar
import app.ui.components.NavigationConfig
import app.ui.components.TransferMethodItem
import app.ui.components.transferMethod
import locale.stringResource
import ui.theme.DriverTheme

/**
 * Recomposes when refillSystems or callbacks change; an empty list shows only the toolbar and
 * subtitle.
 */
@Composable
fun CourierCalneVoSystemsScreen(
    refillSystems: List<TransferMethodItem>,
    callbacks: Callbacks
) {
    // Scaffold passes its content the inner padding taken by the top bar; applying it to the
    // Surface keeps the subtitle from sitting under the toolbar.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(StringResources.refillSystemsTitle),
                navigationConfig = NavigationConfig(
                    callback = { callbacks.onBackPressed() }
                )
            )
        },
        content = { padding ->
            Surface(
                modifier = Modifier.fillMaxSize().padding(padding),
                color = DriverTheme.colorsLegacy.backgroundMain,
            ) {
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(StringResources.refillSystemsSubtitle),
                        modifier = Modifier.padding(
                            start = AppDimens.space12,
                            top = AppDimens.space16,
                            end = AppDimens.space12,
                            bottom = AppDimens.space8
                        ),
                        style = LegacyTypography.bodyStyle(),
                    )

                    // Horizontal content padding matches the subtitle's space12 side padding so
                    // text and rows line up; spacedBy adds gaps only between rows, not before the
                    // first.
                    LazyColumn(
                        contentPadding = PaddingValues(
                            horizontal = AppDimens.space12,
                            vertical = AppDimens.space8
                        ),
                        verticalArrangement = Arrangement.spacedBy(AppDimens.space8)
                    ) {
                        // Click and long click both go to onItemClicked, so a long press acts
                        // exactly like a tap.
                        items(refillSystems) { refillSystem ->
                            refillSystem.transferMethod(
                                click = callbacks.onItemClicked,
                                longClick = callbacks.onItemClicked
                            )
                        }
                    }
                }
            }
        }
    )
}
