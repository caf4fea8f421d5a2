/*
 * Shows a Compose list of courier wallets whose content comes from a view model obtained through a
 * presenter delegate. The view model's state flow drives the screen, and its callbacks send wallet
 * taps and reload requests back to the view model. Two collectors, tied to the activity lifecycle,
 * pass the loading flow to the progress indicator and turn wallet-details events into navigation.
 * onCreate starts both collectors before it sets the content.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance

import app.courier.navigation.CourierNavigator
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import callbacks.Callbacks
import app.notification2.PresenterDelegates
import kotlinx.coroutines.launch
import theme.ComposeTheme
import app.theme2.ActivityTransitions
import types.TypeKey
import types.TypeReference
import types.TypeReferences

class CourierWalletsActivity : BaseComposeActivity() {

    // Captures the view model's generic type for the injector lookup.
    class ViewModelTypeToken : TypeReference<CourierWalletsViewModel>()

    /**
     * The lookup key pairs the captured generic type with the raw class.
     */
    private val viewModel: CourierWalletsViewModel by PresenterDelegates.instance(
        this,
        TypeKey(TypeReferences.typeToken(ViewModelTypeToken().type), CourierWalletsViewModel::class.java),
        null
    )

    @Composable
    private fun CourierWalletsContent() {
        /**
         * The screen recomposes whenever the view model's state flow emits.
         */
        val state by viewModel.state.collectAsState()
        CourierWalletsScreen(
            viewState = state,
            callbacks = Callbacks(
                onBack = ::finish,
                onWalletClickedCallback = { viewModel.onWalletClicked(it) },
                onReloadCallback = viewModel::reload
            )
        )
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It stops when the
            // activity stops and starts again on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect {
                    showProgress(it)
                }
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events other than ToWalletDetails are ignored. The isOpenedFromList flag tells
                // the details screen that it was opened from this list.
                viewModel.events.collect { event ->
                    if (event is CourierWalletsViewModel.WalletEvent.ToWalletDetails) {
                        CourierNavigator.openWalletDetails(this@CourierWalletsActivity, event.walletId, isOpenedFromList = true)
                    }
                }
            }
        }
    }

    override fun finish() {
        // The back callback also calls finish, so it gets this finish transition too.
        super.finish()
        ActivityTransitions.applyFinishTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLoading()
        observeNavigationActions()
        setContent {
            ComposeTheme {
                CourierWalletsContent()
            }
        }
    }
}
