/*
 * Shows the driver's wallets in a Compose list and opens statistics for the one picked. The view
 * model exposes the wallets as a Resource in LiveData. The screen observes it, turns the progress
 * indicator on while it is Loading, and shows either the list or an error page with a retry
 * button. Row clicks go to viewModel.selectWallet, and each value the view model's walletId
 * LiveData emits is handled in onCreate by launching the statistics activity.
 */
package ua.com.evrivel.uklondriver.features.profile.statistics.multiwallets

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import base.compose.BaseComposeActivity
import common.orEmpty
import components.BaseToolbar
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.NavigationConfig
import app.ui.components.TitleDescription
import app.ui.components.TitleDescriptionItem
import app.notification2.PresenterDelegates
import app.theme4.AppDimens
import locale.stringResource
import locale.stringResourceWithArgs
import app.ui3.Launcher
import app.resource.Resource
import theme.ComposeTheme
import ui.theme.DriverTheme
import app.theme2.ActivityTransitions
import typetoken.TypeKey
import typetoken.TypeReferences
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.statistics.multiwallets.ViewModelTypeToken
import app.wallet.WalletDetails
import renvoto.MultiRenvoToViewModel

class MultiRenvoToActivity : BaseComposeActivity() {

    /**
     * The view model comes from PresenterDelegates, keyed by a TypeKey that pairs the generic type
     * captured by ViewModelTypeToken with the view model class.
     */
    private val viewModel: MultiRenvoToViewModel by PresenterDelegates.instance(
        this,
        TypeKey(TypeReferences.typeToken(ViewModelTypeToken().superType), MultiRenvoToViewModel::class.java),
        null,
    )

    override fun finish() {
        super.finish()
        // Runs after every finish, including the toolbar's back callback, so each way of closing
        // this screen plays the same closing transition.
        ActivityTransitions.closeTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeTheme { MultiWalletsStatisticsScreen() }
        }
        // The activity is the lifecycle owner, so launches happen only while it is active. Each
        // emitted id starts one statistics activity for that wallet.
        viewModel.walletId.observe(this) { walletId ->
            Launcher.startStatisticsActivity(this, walletId)
        }
    }

    @Composable
    private fun MultiWalletsStatisticsScreen() {
        // Before LiveData holds a value this is null, which goes to the else branch: progress is
        // off and Wallets draws nothing.
        val resource = viewModel.wallets.observeAsState().value
        // showProgress is called during composition, so it runs again on every recomposition, not
        // only when the state changes.
        when (resource) {
            is Resource.Loading<*> -> showProgress(isProgress = true)
            else -> showProgress(isProgress = false)
        }
        WalletsContent(
            resource = resource,
            onSelect = { viewModel.selectWallet(it) },
            onRetry = { viewModel.refresh() }
        )
    }

    @Composable
    private fun Wallets(
        resource: Resource<List<WalletDetails>?>?,
        onSelect: (String) -> Unit,
        onRetry: () -> Unit
    ) {
        // Loading and null both fall through to the empty branch, leaving the surface blank while
        // any progress indicator is shown.
        when (resource) {
            is Resource.Success<List<WalletDetails>?> -> WalletsResultSuccess(resource, onSelect)
            is Resource.Error -> WalletsResultError(onRetry)
            else -> {}
        }
    }

    @Composable
    private fun WalletsContent(
        resource: Resource<List<WalletDetails>?>?,
        onSelect: (String) -> Unit,
        onRetry: () -> Unit
    ) {
        Scaffold(
            topBar = {
                BaseToolbar(
                    title = stringResource(R.string.wallet_statistics_title),
                    navigationConfig = NavigationConfig(callback = { finish() })
                )
            }
        ) { paddingValues ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                color = DriverTheme.colors.backgroundMain,
            ) {
                Wallets(resource, onSelect, onRetry)
            }
        }
    }

    @Composable
    private fun WalletsResultError(onRetry: () -> Unit) {
        InfoView(
            modifier = Modifier.fillMaxSize(),
            item = InfoViewItem(
                title = stringResource(R.string.error_page_default_title),
                description = stringResource(R.string.login_getting_session_error_message),
                button = InfoViewItem.Button(
                    text = stringResource(R.string.login_getting_session_error_retry_button_title),
                    callback = onRetry,
                )
            )
        )
    }

    @Composable
    private fun WalletsResultSuccess(
        resource: Resource.Success<List<WalletDetails>?>,
        onSelect: (String) -> Unit,
    ) {
        // A Success whose data is null becomes an empty list, so the screen shows no rows instead
        // of failing.
        val data = resource.data.orEmpty()
        LazyColumn(
            contentPadding = PaddingValues(
                horizontal = AppDimens.space12,
                vertical = AppDimens.space8,
            ),
            verticalArrangement = Arrangement.spacedBy(AppDimens.space8),
        ) {
            // A private fleet gets a fixed title. Any other wallet formats its fleet name with the
            // lowercased fleet label. For example, fleetName "North" and a label of "Fleet" pass
            // the arguments "North" and "fleet".
            items(data) { wallet ->
                val title = if (wallet.isPrivateFleet) stringResource(R.string.wallet_title_private_wallet)
                else stringResourceWithArgs(R.string.wallet_title_general_wallet,
                    wallet.fleetName, stringResource(R.string.wallet_fleet_label).lowercase())
                // The row id is the walletId, and onSelect is passed straight through as the click
                // callback. The description joins the rating divider string with driverSignal
                // converted by toString.
                TitleDescription(
                    item = TitleDescriptionItem(
                        id = wallet.walletId,
                        title = TitleDescriptionItem.Title(title),
                        description = TitleDescriptionItem.Description(
                            stringResourceWithArgs(R.string.wallet_driver_signal, stringResource(R.string.rating_score_divider), wallet.driverSignal.toString())
                        ),
                        isShowChevronRight = true
                    ),
                    onClick = onSelect,
                )
            }
        }
    }

}
