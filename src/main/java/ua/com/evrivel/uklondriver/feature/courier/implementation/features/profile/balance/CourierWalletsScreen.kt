/*
 * Renders the courier wallets screen from a view state: a toolbar with a back action sits above a
 * surface whose body is chosen by the state's type. Loaded shows one row per wallet, Error shows a
 * panel with a reload button, and any other state leaves the body blank. Each branch receives only
 * the callback it uses from Callbacks, so back, reload and wallet clicks all go back to the
 * caller. The screen keeps no state of its own and changes only when a new viewState is passed in.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import callbacks.Callbacks
import components.BaseToolbar
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.NavigationConfig
import app.ui.components.TitleDescription
import app.ui.components.TitleDescriptionItem
import locale.stringResource
import locale.stringResourceWithArgs
import money.format
import numeric.isNegative
import app.analytics.impl.StringResources
import ui.theme.DriverTheme
import app.theme4.AppColors
import app.theme4.AppDimens
import app.wallet.WalletDetails

@Composable
fun CourierWalletsScreen(
    viewState: CourierWalletsViewModel.WalletsState,
    callbacks: Callbacks,
) {
    // The inner padding the Scaffold passes to content is applied to the Surface, so the body
    // starts below the toolbar instead of underneath it.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(StringResources.walletsTitle),
                navigationConfig = NavigationConfig(
                    callback = callbacks.onBack
                )
            )
        },
        content = {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                color = DriverTheme.colorsLegacy.backgroundMain,
            ) {
                when (viewState) {
                    is CourierWalletsViewModel.WalletsState.Error -> CourierWalletsResultError(callbacks.onReloadCallback)
                    is CourierWalletsViewModel.WalletsState.Loaded -> CourierWalletsResultSuccess(viewState.walletDetails, callbacks.onWalletClickedCallback)
                    // Any other state shows an empty surface
                    else -> {}
                }
            }
        }
    )
}

/**
 * Draws the wallets in list order; an empty list yields a column with only its padding and no
 * rows.
 */
@Composable
private fun CourierWalletsResultSuccess(
    list: List<WalletDetails>,
    onWalletClicked: (id: String) -> Unit,
) {
    // Spacing comes only from contentPadding and spacedBy, so the rows themselves carry no outer
    // margins.
    LazyColumn(
        contentPadding = PaddingValues(
            horizontal = AppDimens.space12,
            vertical = AppDimens.space8
        ),
        verticalArrangement = Arrangement.spacedBy(AppDimens.space8)
    ) {
        // No key is given to items, so rows are tracked by position rather than walletId. Each
        // row's id is walletId, matching the String id that onWalletClicked takes. The balance
        // text joins the formatted amount with the currency symbol. It is coloured red when
        // isNegative reports the amount value as negative, and green otherwise.
        items(list, itemContent = { wallet ->
            val titleValue = if (wallet.isPrivateFleet) {
                stringResource(StringResources.privateWalletTitle)
            } else {
                // Non-private wallets pass the fleet name and the suffix text into
                // twoValuesFormat. The suffix is lowercased with Kotlin's locale-invariant rules,
                // so with a suffix of "Wallet", "wallet" is the value passed to the format.
                stringResourceWithArgs(
                    stringResource = StringResources.twoValuesFormat,
                    wallet.fleetName,
                    stringResource(StringResources.walletTitleSuffix).lowercase()
                )
            }
            TitleDescription(
                item = TitleDescriptionItem(
                    id = wallet.walletId,
                    title = TitleDescriptionItem.Title(value = titleValue),
                    description = TitleDescriptionItem.Description(
                        value = stringResourceWithArgs(
                            stringResource = StringResources.labelValueFormat,
                            stringResource(StringResources.driverSignalLabel),
                            wallet.driverSignal.toString()
                        )
                    ),
                    value = TitleDescriptionItem.ItemValue.TextValue(
                        value = stringResourceWithArgs(
                            stringResource = StringResources.twoValuesFormat,
                            wallet.amount.format(),
                            wallet.currencySymbol
                        ),
                        color = if (wallet.amount.value.isNegative()) AppColors.redLight else AppColors.green
                    ),
                    isShowChevronRight = true
                ),
                onClick = onWalletClicked
            )
        })
    }
}

/**
 * The panel fills the whole surface. Its button only invokes onReload, and the screen stays on
 * this error state until a different viewState arrives.
 */
@Composable
private fun CourierWalletsResultError(onReload: () -> Unit) {
    InfoView(
        modifier = Modifier.fillMaxSize(),
        item = InfoViewItem(
            title = stringResource(StringResources.errorTitle),
            description = stringResource(StringResources.errorDescription),
            button = InfoViewItem.Button(
                text = stringResource(StringResources.reloadButton),
                callback = onReload
            )
        )
    )
}
