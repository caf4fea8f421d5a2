/*
 * Shows a driver's wallets in a scaffold with an app bar that has a back action, and picks what to
 * draw from the state of a Resource. WalletsScreen builds the frame and passes the resource and
 * callbacks down to Wallets, which branches on the state. A success draws one row per wallet and
 * an error draws a retry view. The screen keeps no state of its own: the caller changes what is
 * drawn by passing a new resource, and every callback is handed back to the caller.
 */
package app.profile.balance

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
import app.common.StringUtils
import app.money.formatSmart
import app.numeric.isNegative
import app.resource.Resource
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.AppBar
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
 * Public entry point; it only lays out the frame and forwards its three callbacks.
 */
@Composable
fun WalletsScreen(
    resource: Resource<List<WalletDetails>>,
    onWalletClickedCallback: (id: String) -> Unit,
    onReloadCallback: () -> Unit,
    onBackPressed: () -> Unit
) {
    // The content lambda's padding is applied to the Surface so the list is not drawn under the
    // top bar.
    Scaffold(
        topBar = {
            AppBar(
                title = stringResource(id = R.string.wallets_title),
                navigationConfig = NavigationConfig(callback = { onBackPressed() })
            )
        },
        content = { padding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                color = DriverTheme.colorsLegacy.backgroundMain
            ) {
                Wallets(
                    resource = resource,
                    onWalletClicked = onWalletClickedCallback,
                    onReload = onReloadCallback
                )
            }
        }
    )
}

/**
 * Chooses the body for the current state of the resource.
 */
@Composable
private fun Wallets(
    resource: Resource<List<WalletDetails>>,
    onWalletClicked: (id: String) -> Unit,
    onReload: () -> Unit
) {
    // Any state other than Success or Error draws nothing, so only the Surface's background shows.
    when (resource) {
        is Resource.Success -> WalletsResultSuccess(resource, onWalletClicked)
        is Resource.Error -> WalletsResultError(onReload)
        else -> Unit
    }
}

/**
 * Full-size error view whose retry button calls onReload; it is up to the caller to supply a new
 * resource afterwards.
 */
@Composable
private fun WalletsResultError(onReload: () -> Unit) {
    InfoView(
        modifier = Modifier.fillMaxSize(),
        item = InfoViewItem(
            title = stringResource(id = R.string.service_error_title),
            description = stringResource(id = R.string.service_error_driver_alert_description),
            button = InfoViewItem.Button(
                text = stringResource(id = R.string.retry),
                callback = onReload
            )
        )
    )
}

/**
 * Builds one clickable row per wallet, showing its fleet label, driver signal and balance.
 */
@Composable
private fun WalletsResultSuccess(
    resource: Resource.Success<List<WalletDetails>>,
    onWalletClicked: (id: String) -> Unit
) {
    LazyColumn(
        contentPadding = PaddingValues(AppDimens.space12, AppDimens.space8),
        verticalArrangement = Arrangement.spacedBy(AppDimens.space8)
    ) {
        // Whatever StringUtils.orEmpty returns for resource.data is what the rows are built from.
        val list = StringUtils.orEmpty(resource.data)
        items(list) { fleet ->
            val fleetName = if (fleet.isPrivateFleet) {
                // Private-fleet wallets show a fixed label and ignore fleetName.
                stringResource(R.string.wallets_privateDriver)
            } else {
                // The template gets the fleet name and the lowercased fleet word as its two
                // arguments.
                stringResourceWithArgs(
                    R.string.wallets_fleetDriver,
                    fleet.fleetName,
                    stringResource(R.string.fleet).lowercase()
                )
            }
            // The row carries walletId as its id, and onWalletClicked is its click handler. The
            // amount text fills the same wallets_fleetDriver template with the formatted amount
            // and the currency symbol. Its colour is redLight when isNegative holds for the
            // amount's value and green otherwise.
            TitleDescription(
                item = TitleDescriptionItem(
                    id = fleet.walletId,
                    title = TitleDescriptionItem.Title(fleetName),
                    description = TitleDescriptionItem.Description(
                        stringResourceWithArgs(
                            R.string.wallets_driverSignal,
                            stringResource(R.string.driverSignal),
                            fleet.driverSignal.toString()
                        )
                    ),
                    value = TitleDescriptionItem.ItemValue.TextValue(
                        value = stringResourceWithArgs(
                            R.string.wallets_fleetDriver,
                            fleet.amount.formatSmart(), fleet.currencySymbol
                        ),
                        color = if (fleet.amount.value.isNegative())
                            AppColors.redLight else AppColors.green
                    ),
                    isShowChevronRight = true
                ),
                onClick = onWalletClicked
            )
        }
    }
}
