/*
 * Shows the payment systems a wallet transfer can use, and routes the user to the matching
 * transfer screen. onCreate reads the wallet id from the intent, hands it to the view model, and
 * gives the view model a callback that runs the Google Pay readiness check against this Activity.
 * The Compose screen renders the view model's payment method list and sends taps back to it. The
 * view model's navigation events are collected and turned into screen launches or finish, and its
 * loading LiveData drives the progress indicator.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.systemchoose

import app.payment4.PaymentProvider
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import clicklisteners.ClickListeners
import clicklisteners.CalneVoSystemsScreen
import kotlinx.coroutines.launch
import app.ui3.Launcher
import org.kodein.di.instance
import app.payment.PaymentAction
import theme.ComposeTheme
import googlepay.PaymentProcessor

class CalneVoSystemsActivity : BaseComposeActivity() {
    private val viewModel: CalneVoSystemsViewModel by instance()

    private val googlePayDriver: PaymentProcessor by instance()

    @Composable
    private fun CalneVoSystemsContent() {
        // Collecting as state makes the screen recompose whenever the view model publishes a new
        // list.
        val paymentSystemsList by viewModel.paymentMethods.collectAsState()

        CalneVoSystemsScreen(
            refillSystems = paymentSystemsList,
            clickListeners =
                ClickListeners(
                    onItemClicked = viewModel::onItemClicked,
                    onBackPressed = ::finish,
                ),
        )
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection runs only while the Activity is at least STARTED, so navigation is not
            // launched while it is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { handleNavigationAction(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeNavigationActions()
        // getStringExtra yields null when the extra is absent, and that null is passed on
        // unchanged.
        viewModel.setupViewModel(intent.getStringExtra(EXTRA_WALLET_ID)) { acquirer, googlePayEnabledCallback ->
            launchGooglePay(acquirer, googlePayEnabledCallback)
        }
        setContent {
            ComposeTheme {
                CalneVoSystemsContent()
            }
        }
        viewModel.loading.observe(this) { showProgress(it) }
    }

    // Asks the Google Pay driver whether payment is available and reports the result through the callback.
    private fun launchGooglePay(
        acquirer: PaymentProvider.Acquirer?,
        onGooglePayEnabledCallback: (Boolean) -> Unit,
    ) {
        googlePayDriver.isReadyToPay(this, acquirer, onGooglePayEnabledCallback)
    }

    private suspend fun handleNavigationAction(action: CalneVoSystemsViewModel.NavigationEvent) {
        // The internal path always uses TRANSFER_MONEY, while the external path passes the event's
        // payment method instead.
        when (action) {
            is CalneVoSystemsViewModel.NavigationEvent.ToCalneVoWithInternalPaymentSystem ->
                Launcher.startRefillWithInternalPaymentSystemActivity(
                    context = this,
                    walletId = action.walletId,
                    paymentAction = PaymentAction.TRANSFER_MONEY,
                    paymentSystem = action.paymentSystem,
                )
            is CalneVoSystemsViewModel.NavigationEvent.ToRefillWithExternalPaymentSystem ->
                Launcher.startRefillWithExternalPaymentSystemActivity(
                    context = this,
                    paymentSystem = action.paymentSystem,
                    paymentMethod = action.paymentMethod,
                    walletId = action.walletId,
                )

            CalneVoSystemsViewModel.NavigationEvent.Finish -> finish()
        }
    }

    companion object {
        /**
         * Callers must store the wallet id under this key, because onCreate reads it back from
         * here.
         */
        const val EXTRA_WALLET_ID = "EXTRA_WALLET_ID"
    }
}
