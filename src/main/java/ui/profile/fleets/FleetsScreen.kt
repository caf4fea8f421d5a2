/*
 * Shows a fleets screen driven by a nullable wallet-list resource. FleetsScreen puts an app bar
 * with a back action above a themed surface, then picks what to draw from the resource state.
 * Success draws a scrolling list with one row per wallet, passing clicks to the wallet callback.
 * Error draws an info view whose button runs the reload callback. Any other state, including null,
 * leaves the surface blank.
 */
package ui.profile.fleets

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
import app.resource.Resource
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
import ua.com.evrivel.uklondriver.R
import ui.theme.DriverTheme

@Composable
private fun ContentScreen(success: Resource.Success<List<WalletDetails>>, onWalletClick: (String) -> Unit) {
    // A null list becomes an empty one, so a success without data draws zero rows instead of
    // failing.
    val fleets = success.data.orEmpty()

    LazyColumn(
        contentPadding = PaddingValues(horizontal = AppDimens.space12, vertical = AppDimens.space8),
        verticalArrangement = Arrangement.spacedBy(AppDimens.space8)
    ) {
        // No key is given, so rows are tracked by position in the list, not by wallet id.
        items(fleets) { wallet ->

            val item = TitleDescriptionItem(
                id = wallet.walletId,
                title = TitleDescriptionItem.Title(
                    if (wallet.isPrivateFleet) {
                        // A private fleet gets a fixed label, and its fleetName is not shown.
                        stringResource(R.string.fleet_name_private_type)
                    } else {
                        // Other fleets format the fleet name together with the lowercased word for
                        // fleet into the title template.
                        stringResourceWithArgs(
                            R.string.fleet_name_type,
                            wallet.fleetName,
                            stringResource(R.string.fleet).lowercase()
                        )
                    }
                ),
                description = TitleDescriptionItem.Description(
                    stringResourceWithArgs(
                        R.string.driver_fleet_driver_signal,
                        stringResource(R.string.common_signal),
                        wallet.driverSignal.toString()
                    )
                ),
                isShowChevronRight = true
            )

            // The row's id is set to walletId, and onWalletClick is passed through unchanged.
            TitleDescription(item = item, onClick = onWalletClick)
        }
    }
}

@Composable
private fun ErrorScreen(onReloadCallback: () -> Unit) {
    InfoView(
        modifier = Modifier.fillMaxSize(),
        item = InfoViewItem(
            title = stringResource(R.string.error),
            description = stringResource(R.string.no_data),
            button = InfoViewItem.Button(stringResource(R.string.reload), onReloadCallback)
        )
    )
}

/**
 * A null resource is allowed and falls into the blank branch.
 */
@Composable
fun FleetsScreen(
    resource: Resource<List<WalletDetails>>?,
    onWalletClickedCallback: (String) -> Unit,
    onReloadCallback: () -> Unit,
    onBackPressed: () -> Unit
) {
    // The back callback is wrapped in a lambda, so it runs at click time and not during
    // composition.
    Scaffold(
        topBar = {
            AppBar(
                title = stringResource(R.string.menu_item_fleets),
                navigationConfig = NavigationConfig(callback = { onBackPressed() })
            )
        },
        content = { innerPadding ->
            Surface(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                color = DriverTheme.colorsLegacy.backgroundMain
            ) {
                // Loading and missing states show an empty surface
                when (resource) {
                    is Resource.Success -> ContentScreen(resource, onWalletClickedCallback)
                    is Resource.Error -> ErrorScreen(onReloadCallback)
                    else -> Unit
                }
            }
        }
    )
}
