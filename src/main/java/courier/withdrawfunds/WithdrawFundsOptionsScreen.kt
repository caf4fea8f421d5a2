/*
 * Draws the withdraw-funds options screen in Compose: a toolbar whose back action calls
 * callbacks.onBack, a header, a list with a single wallet transfer method, and a bottom button
 * that calls callbacks.onSave. CourierWithdrawFundsOptionsScreen builds the Scaffold and theme
 * background, and the private ShowContent lays out everything below the toolbar. Neither function
 * holds state, so every recomposition rebuilds the wallet item from constants.
 */
package courier.withdrawfunds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.payment4.WithdrawPaymentMethods
import app.theme4.AppDimens
import app.theme4.LegacyTypography
import app.ui.components.BaseToolbar
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.ui.components.NavigationConfig
import app.ui.components.TransferMethodItem
import app.ui.components.transferMethod

import locale.stringResource

import ui.theme.DriverTheme

@Composable
fun CourierWithdrawFundsOptionsScreen(callbacks: Callbacks) {
    // The content lambda gets Scaffold's inner padding, and the Surface applies it so the content
    // does not sit under the toolbar.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(StringResources.withdrawFundsOptionsTitle),
                navigationConfig = NavigationConfig(callback = callbacks.onBack)
            )
        },
        content = { padding ->
            Surface(
                modifier = Modifier.fillMaxSize().padding(padding),
                color = DriverTheme.colorsLegacy.backgroundMain
            ) {
                // Only onSave is passed down, because the toolbar handles the back action.
                ShowContent(
                    onSave = callbacks.onSave,
                )
            }
        }
    )
}

/**
 * Stacks a weighted upper column, holding the header and the method list, above a full-width
 * button.
 */
@Composable
private fun ShowContent(
    onSave: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) makes this column take all height the button leaves free, which keeps the
        // button at the bottom whatever the list length.
        Column(
            Modifier.fillMaxWidth()
                .weight(
                    weight = 1f
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(StringResources.withdrawFundsOptionsHeader),
                style = LegacyTypography.bodyStyle(),
                modifier = Modifier.padding(
                    start = AppDimens.space12,
                    top = AppDimens.space16,
                    end = AppDimens.space12,
                    bottom = AppDimens.space4,
                ),
            )

            // The wallet is built with both constructor arguments null and always marked ACTIVE,
            // so its look does not depend on any passed-in data.
            val item = TransferMethodItem(
                type = TransferMethodItem.TransferType.BindType.BindWallet(
                    WithdrawPaymentMethods.Wallet(
                        null,
                        null,
                    )
                ),
                leftIconRes = DrawableIds.walletIcon,
                name = stringResource(StringResources.walletMethodName),
                state = TransferMethodItem.ItemState.ACTIVE,
            )

            // The 12 horizontal content padding lines the row up with the header's 12 start and
            // end padding.
            LazyColumn(
                contentPadding = PaddingValues(
                    horizontal = AppDimens.space12,
                    vertical = AppDimens.space8
                ),
                verticalArrangement = Arrangement.spacedBy(AppDimens.space8),
            ) {
                item {
                    item.transferMethod(
                        click = { },
                        longClick = {},
                    )
                }
            }
        }

        // The button is always enabled, and onSave takes no arguments, so nothing about the listed
        // method is passed to it. Its top padding is zero because the weighted column above
        // already sets the gap.
        DriverButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppDimens.space8,
                    top = 0.dp,
                    end = AppDimens.space8,
                    bottom = AppDimens.space12
                ),
            state = BannerButtonState(
                text = stringResource(StringResources.withdrawFundsOptionsButton),
                onClick = onSave,
                enabled = true,
            ),
        )
    }
}
