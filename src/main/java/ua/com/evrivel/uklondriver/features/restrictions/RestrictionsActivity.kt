/*
 * Shows the driver's current restrictions as a list of cards, with an optional refill button, and
 * opens payment screens for the refill events the view model emits. onCreate hands the view model
 * a callback that asks the payment processor whether Google Pay is ready. It then sets the Compose
 * content and starts two collectors that run only while the activity is at least STARTED: one for
 * navigation events and one for the loading flag. The screen reads the view model state and turns
 * each restriction into a title and description item according to its reason. Button clicks go
 * back to the view model with the button state currently shown, and the activity only reacts to
 * what refillEventFlow emits.
 */
package ua.com.evrivel.uklondriver.features.restrictions

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.payment4.PaymentProvider
import app.theme4.AppColors
import app.theme4.AppDimens
import kotlinx.coroutines.launch
import locale.stringResource
import app.ui3.Launcher
import org.kodein.di.instance
import app.payment.PaymentAction
import resources.getStringSafe
import app.text.annotated.blockingReasonsInfo
import app.text.annotated.buildBlockRestrictionInfo
import app.text.annotated.buildChainRestrictionDetails
import app.text.annotated.buildChainRestrictionInfo
import app.text.annotated.buildExtendedRestrictionInfo
import app.text.annotated.buildPrimaryRestrictionInfo
import app.text.annotated.buildRestrictionInfo
import app.text.annotated.buildSimpleRestrictionInfo
import theme.ComposeTheme
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R
import googlepay.PaymentProcessor
import ua.com.evrivel.uklondriver.features.restrictions.RestrictionsViewModel.RefillEvent
import ua.com.evrivel.uklondriver.features.restrictions.RestrictionsViewModel.ViewState
import ua.com.evrivel.uklondriver.features.restrictions.RestrictionsViewModel.ViewState.UiRestriction.RestrictionReason
import app.ui.components.BannerButtonState
import app.ui.components.BaseToolbar
import app.ui.components.DriverButton
import app.ui.components.NavigationConfig
import app.ui.components.TitleHeaderDescriptionItem
import app.ui.components.TitleHeaderDescription

class RestrictionsActivity : BaseComposeActivity() {

    /**
     * Both dependencies come from the Kodein container through the instance() delegate, not from
     * constructor arguments.
     */
    private val viewModel: RestrictionsViewModel by instance()
    private val googlePayDriver: PaymentProcessor by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets this lambda before any UI is composed, so the Google Pay check it
        // triggers can already use the activity as context. The callback passed in is forwarded
        // unchanged.
        viewModel.setupViewModel { provider, googlePayEnabledCallback ->
            checkGooglePayAvailability(provider, googlePayEnabledCallback)
        }
        setContent {
            ComposeTheme { RestrictionsScreen() }
        }
        // Both collectors are started after setContent. Each is wrapped in repeatOnLifecycle, so
        // collection stops when the activity falls below STARTED and begins again when it returns.
        handleNavigationEvents()
        observeLoading()
    }

    private fun handleNavigationEvents() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event subtype maps to exactly one Launcher call, and the event's fields are
                // passed through as they are.
                viewModel.refillEventFlow.collect { event ->
                    when (event) {
                        is RefillEvent.WalletSystemEvent -> {
                            // For an internal payment system the refill screen is opened with the
                            // TRANSFER_MONEY action, together with the event's wallet and payment
                            // system.
                            Launcher.startRefillWithInternalPaymentSystemActivity(
                                this@RestrictionsActivity,
                                event.walletId,
                                PaymentAction.TRANSFER_MONEY,
                                event.paymentSystem
                            )
                        }
                        is RefillEvent.WalletMethodEvent -> {
                            // For an external payment system the screen receives the payment
                            // system, the method and the wallet id, in that order.
                            Launcher.startRefillWithExternalPaymentSystemActivity(
                                this@RestrictionsActivity,
                                event.paymentSystem,
                                event.paymentMethod,
                                event.walletId
                            )
                        }
                        is RefillEvent.WalletIdEvent -> {
                            // This event carries only a wallet id, so the launched screen gets no
                            // payment system or method.
                            Launcher.startCalneVoSystemsActivity(
                                this@RestrictionsActivity,
                                event.walletId
                            )
                        }
                    }
                }
            }
        }
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emitted value toggles the base activity's progress indicator, so the last
                // value emitted decides whether it stays visible.
                viewModel.isLoading.collect { isLoading ->
                    if (isLoading) showProgress() else hideProgress()
                }
            }
        }
    }

    private fun checkGooglePayAvailability(
        provider: PaymentProvider.Acquirer?,
        googlePayEnabledCallback: (Boolean) -> Unit
    ) {
        // The readiness answer is not returned here; the processor reports it through
        // googlePayEnabledCallback.
        googlePayDriver.isReadyToPay(this, provider, googlePayEnabledCallback)
    }

    @Composable
    private fun RestrictionsList(restrictions: List<TitleHeaderDescriptionItem>?) {
        LazyColumn {
            // A null list leaves the LazyColumn empty instead of failing. The caller in this file
            // always passes a non-null list.
            restrictions?.let {
                items(it) { restriction ->
                    TitleHeaderDescription(restriction)
                }
            }
        }
    }

    @Composable
    private fun RestrictionsContent(restrictions: List<TitleHeaderDescriptionItem>, refillButtonState: ViewState.RefillButtonState?) {
        // The lambda captures refillButtonState from this composition, so a click sends the view
        // model the state that was on screen at that moment.
        val onRefillButtonClick = {
            viewModel.onCalneVoClicked(refillButtonState)
        }
        Scaffold(topBar = {
            BaseToolbar(
                stringResource(R.string.navigation_title_restrictions),
                navigationConfig = NavigationConfig(
                    iconTint = AppColors.redLight,
                    callback = { finish() },
                ),
                backgroundColor = AppColors.redLight
            )
        }, content = { padding ->
            Surface(
                modifier = Modifier.fillMaxSize().padding(padding),
                color = DriverTheme.colors.backgroundMain
            ) {
                // SpaceBetween keeps the list at the top and pushes the refill button to the
                // bottom of the surface.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ) {
                    RestrictionsList(restrictions)
                    // The refill button is shown only when the state holds a button state.
                    // weight(1f, false) lets the button take part of the leftover height without
                    // being forced to fill it.
                    refillButtonState?.let {
                        DriverButton(
                            modifier = Modifier
                                .padding(AppDimens.space8)
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = AppDimens.space4Fourth)
                                .weight(1f, false),
                            state = BannerButtonState(
                                stringResource(R.string.refill_balance_button_label),
                                color = AppColors.white,
                                onClick = onRefillButtonClick,
                                style = BannerButtonState.Style.HEADLINE
                            )
                        )
                    }
                }
            }
        })
    }

    @Composable
    private fun RestrictionsScreen() {
        val viewState = viewModel.state.collectAsState().value
        // The mapping runs again on every recomposition. The same customChainRes goes to every
        // restriction, but only the BALANCE, KARMA and EXECUTING_ORDERS_LIMIT builders use it.
        val restrictions = viewState.driverRestrictions.map { it.toRestrictionItem(viewState.customChainRes) }
        RestrictionsContent(restrictions, viewState.refillButtonState)
    }

    private fun ViewState.UiRestriction.toRestrictionItem(@StringRes chainRes: Int): TitleHeaderDescriptionItem {
        // The reason selects the text builder for each restriction. Most builders work from the
        // restriction type, but BLACKLIST is built from blockingReasons instead.
        return when (this.reason) {
            RestrictionReason.BALANCE -> {
                this@RestrictionsActivity.buildRestrictionInfo(this.type, chainRes)
            }
            RestrictionReason.KARMA -> {
                this@RestrictionsActivity.buildChainRestrictionDetails(this.type, chainRes)
            }
            RestrictionReason.EXECUTING_ORDERS_LIMIT -> {
                this@RestrictionsActivity.buildChainRestrictionInfo(this.type, chainRes)
            }
            RestrictionReason.FLEET_OWNER -> {
                this@RestrictionsActivity.buildBlockRestrictionInfo(this.type)
            }
            RestrictionReason.BLACKLIST -> {
                this@RestrictionsActivity.blockingReasonsInfo(this.blockingReasons)
            }
            RestrictionReason.CARD_ABSENT -> {
                this@RestrictionsActivity.buildPrimaryRestrictionInfo(this.type)
            }
            RestrictionReason.TIN_ABSENT -> {
                this@RestrictionsActivity.buildSimpleRestrictionInfo(this.type)
            }
            RestrictionReason.CARD_AND_TIN_ABSENT -> {
                this@RestrictionsActivity.buildExtendedRestrictionInfo(this.type)
            }
            else -> {
                // Any reason without its own branch falls back to a generic caution title with an
                // error message, so an unexpected reason still shows a card rather than being
                // dropped.
                TitleHeaderDescriptionItem(
                    getStringSafe(this@RestrictionsActivity, R.string.common_caution),
                    AnnotatedString(getStringSafe(this@RestrictionsActivity, R.string.restrictions_error_message)))
            }
        }
    }
}
