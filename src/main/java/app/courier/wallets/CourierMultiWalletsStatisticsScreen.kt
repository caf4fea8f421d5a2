/*
 * Shows a courier's wallets as a list screen built from a Resource of wallet details. The public
 * composable wraps a toolbar with a back action and a full-size surface, then passes the resource
 * to a dispatcher that picks what to draw from its state. A successful result becomes a lazy list
 * of clickable title and description rows, one per wallet. An error becomes an info view whose
 * button calls the reload callback. Any other state leaves the surface empty.
 */
package app.courier.wallets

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
import app.analytics.impl.StringResources
import app.common.StringUtils
import app.resource.Resource
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.NavigationConfig
import app.ui.components.TitleDescription
import app.ui.components.TitleDescriptionItem
import app.wallet.WalletDetails
import locale.stringResource
import locale.stringResourceWithArgs
import ui.theme.DriverTheme

/**
 * Entry point of the screen. It holds no state and renders only what the given resource currently
 * holds, so the caller must supply a new resource after a reload or a wallet click for the screen
 * to change.
 */
@Composable
fun CourierMultiWalletsStatisticsScreen(
        resource: Resource<List<WalletDetails>>,
        onBack: () -> Unit,
        onWalletClickedCallback: (String) -> Unit,
        onReloadCallback: () -> Unit,
) {
    // The Scaffold's inner padding is applied to the Surface so the content sits below the toolbar
    // instead of underneath it.
    Scaffold(
            topBar = {
                BaseToolbar(
                        title = stringResource(StringResources.multiWalletsTitle),
                        navigation = NavigationConfig(callback = onBack),
                )
            }
    ) { padding ->
        Surface(
                modifier = Modifier.fillMaxSize().padding(padding),
                color = DriverTheme.colorsLegacy.backgroundMain,
                content = {
                    CourierWalletsContent(
                            resource = resource,
                            onWalletClickedCallback = onWalletClickedCallback,
                            onReloadCallback = onReloadCallback,
                    )
                },
        )
    }
}

@Composable
private fun CourierWalletsContent(
        resource: Resource<List<WalletDetails>>,
        onWalletClickedCallback: (String) -> Unit,
        onReloadCallback: () -> Unit,
) {
    // Only Success and Error are handled; any other Resource state, such as one still loading,
    // draws nothing on the background surface.
    if (resource is Resource.Success) {
        // The is-check smart-casts the resource to Resource.Success, which the success composable
        // needs in order to read its data.
        CourierWalletsResultSuccess(resource = resource, onWalletClickedCallback = onWalletClickedCallback)
    } else if (resource is Resource.Error) {
        CourierWalletsResultError(onReloadCallback = onReloadCallback)
    }
}

@Composable
private fun CourierWalletsResultError(onReloadCallback: () -> Unit) {
    // Fills the whole surface with an error title, a description and one button. Pressing the
    // button calls the reload callback and nothing else.
    InfoView(
            modifier = Modifier.fillMaxSize(),
            item =
                    InfoViewItem(
                            title = stringResource(StringResources.errorTitle),
                            description = stringResource(StringResources.errorDescription),
                            button =
                                    InfoViewItem.Button(
                                            text = stringResource(StringResources.reloadButton),
                                            callback = onReloadCallback,
                                    ),
                    ),
    )
}

@Composable
private fun CourierWalletsResultSuccess(
        resource: Resource.Success<List<WalletDetails>>,
        onWalletClickedCallback: (String) -> Unit,
) {
    // Rows are inset 12 horizontally and 8 vertically, with an 8 gap between rows, all taken from
    // AppDimens.
    LazyColumn(
            contentPadding =
                    PaddingValues(
                            horizontal = AppDimens.space12,
                            vertical = AppDimens.space8,
                    ),
            verticalArrangement = Arrangement.spacedBy(AppDimens.space8),
    ) {
        // No key is given to items, so the lazy list identifies rows by their position rather than
        // by wallet id.
        items(StringUtils.orEmpty(resource.data)) { item: WalletDetails ->
            TitleDescription(
                    item =
                            TitleDescriptionItem(
                                    id = item.walletId,
                                    title =
                                            TitleDescriptionItem.Title(
                                                    value =
                                                            if (item.isPrivateFleet) {
                                                                // Private-fleet wallets all share this fixed title,
                                                                // so their fleetName is not shown.
                                                                stringResource(StringResources.privateFleetTitle)
                                                            } else {
                                                                // Non-private wallets build their title from a
                                                                // format string, the fleet name and a suffix. The
                                                                // suffix is lowercased with Kotlin's
                                                                // locale-invariant lowercase(), so a suffix of
                                                                // "Wallet" is inserted as "wallet".
                                                                stringResourceWithArgs(
                                                                        StringResources.walletTitleFormat,
                                                                        item.fleetName,
                                                                        stringResource(
                                                                                        StringResources
                                                                                                .walletTitleSuffix
                                                                                )
                                                                                .lowercase(),
                                                                )
                                                            }
                                            ),
                                    description =
                                            TitleDescriptionItem.Description(
                                                    value =
                                                            stringResourceWithArgs(
                                                                    StringResources.walletDescriptionFormat,
                                                                    stringResource(
                                                                            StringResources.walletDescriptionLabel
                                                                    ),
                                                                    item.driverSignal.toString(),
                                                            )
                                            ),
                                    isShowChevronRight = true,
                            ),
                    onClick = onWalletClickedCallback,
            )
        }
    }
}
