/*
 * Shows a Compose list of payment systems from the view model and sends item clicks back to it.
 * The activity turns the view model's loading flag into the base class's progress indicator and
 * its navigation events into navigator calls or finishing. In onCreate the view model is set up
 * with the wallet id and a Google Pay readiness check before the observers and the screen start.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.systemchoose

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import app.courier.navigation.CourierNavigator
import org.kodein.di.instance
import calnevo.Callbacks
import calnevo.CourierCalneVoSystemsScreen
import googlepay.PaymentProcessor
import ui.theme.ComposeTheme

class CourierCalneVoSystemsActivity : BaseComposeActivity() {

    private val viewModel: CourierCalneVoSystemsViewModel by instance()

    private val googlePayDriver: PaymentProcessor by instance()

    @Composable
    private fun CourierCalneVoSystemsContent() {
        // collectAsState recomposes the screen each time the items flow emits a new list.
        val items by viewModel.items.collectAsState()
        CourierCalneVoSystemsScreen(
            refillSystems = items,
            callbacks = Callbacks(
                onItemClicked = viewModel::onItemClicked,
                onBackPressed = ::finish
            )
        )
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return to that state, so showProgress is never called while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isLoading.collect { isShown ->
                    showProgress(isShown)
                }
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event leads to exactly one navigator call or finish, and events emitted
                // while stopped are not handled here.
                viewModel.events.collect { event ->
                    when (event) {
                        is CourierCalneVoSystemsViewModel.NavigationEvent.ToCalneVoWithInternalPaymentSystem ->
                            CourierNavigator.openRefillWithInternalPaymentSystem(
                                activity = this@CourierCalneVoSystemsActivity,
                                walletId = event.walletId,
                                paymentSystem = event.paymentSystem
                            )

                        is CourierCalneVoSystemsViewModel.NavigationEvent.ToRefillWithExternalPaymentSystem ->
                            CourierNavigator.openRefillWithExternalPaymentSystem(
                                activity = this@CourierCalneVoSystemsActivity,
                                externalPaymentSystem = event.paymentSystem,
                                walletId = event.walletId,
                                paymentMethod = event.paymentMethod
                            )

                        is CourierCalneVoSystemsViewModel.NavigationEvent.Finish -> finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // walletId is null when the intent lacks EXTRA_WALLET_ID and is passed on as is; the
        // lambda lets the view model ask the payment processor, using this activity, whether an
        // acquirer is ready to pay.
        viewModel.setupViewModel(
            walletId = intent.getStringExtra("EXTRA_WALLET_ID")
        ) { acquirer, callback ->
            googlePayDriver.isReadyToPay(this@CourierCalneVoSystemsActivity, acquirer, callback)
        }
        observeLoading()
        observeNavigationActions()
        setContent {
            ComposeTheme {
                CourierCalneVoSystemsContent()
            }
        }
    }

    companion object
}
