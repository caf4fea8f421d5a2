/*
 * Shows a Compose success screen after a refill or transfer, built from a target passed in the
 * launching intent. onCreate reads the serializable target and hands it to the view model, then
 * renders each non-null view state with a description whose shape depends on whether the state is
 * the balance or the card kind. Pressing the button or going back asks the view model to navigate.
 * The observed navigation value opens either the main screen or the wallet details, and in both
 * cases closes this activity. The view model's feedback events go to the feedback wrapper, and the
 * form presenter is observed from onCreate until onDestroy.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.torrivo

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import app.locale.getStringSafe
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import feedback.UsabillaDelegate
import java.io.Serializable
import java.math.BigDecimal
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.data.analytics.usabilla.UsabillaWrapper
import usecase.SaveUsabillaCampaignClosingFormDateUseCase
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.WithdrawType
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.WithdrawType.CardWithdrawType
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.WithdrawType.PashaPayM10
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.WithdrawType.Payoneer
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoViewModel.Navigation.Idle
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoViewModel.Navigation.WalletDestination
import torrivo.TorriVoScreen
import torrivo.ScreenState
import ui.theme.ComposeTheme
import util.card.maskCardNumber

class TorriVoActivity : BaseComposeActivity() {

    private val viewModel: TorriVoViewModel by instance()
    private val usabillaWrapper: UsabillaWrapper by instance()
    private val saveUsabillaCampaignClosingFormDateUseCase: SaveUsabillaCampaignClosingFormDateUseCase by instance()

    /**
     * Built lazily on first use in onCreate, so onDestroy stops observing on that same delegate
     * instance.
     */
    private val formPresenter by lazy { UsabillaDelegate(mainDispatcher, saveUsabillaCampaignClosingFormDateUseCase) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackCallbackWithDefaults { viewModel.onCloseClicked() }
        // From API 33 the typed overload is used and older versions use the deprecated call with a
        // safe cast, so a missing or wrongly typed extra passes null on both paths.
        viewModel.setInitialData(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_REFILL_FOR, RefillTarget::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_REFILL_FOR) as? RefillTarget
            }
        )

        setContent {
            // Nothing is composed while the state is null, and each new state recomposes the
            // screen with a freshly built description.
            viewModel.state.collectAsState().value?.let { viewState ->
                val title = buildTitle(viewState)
                ComposeTheme {
                    TorriVoScreen(
                        screenState = ScreenState(
                            titleResId = viewState.titleRes,
                            imageResId = R.drawable.img_refill_success,
                            buttonTextResId = R.string.action_next,
                            description = title,
                            toolbarResId = R.string.profile_page_refill_success_subtitle
                        ),
                        onButtonClicked = { viewModel.sendNavigation() }
                    )
                }
            }
        }
        // Both observers use this activity as lifecycle owner, so their callbacks stop once it is
        // destroyed.
        observeViewState()
        observeEvents()
        formPresenter.observe(this)
    }

    override fun onDestroy() {
        // Pairs with the observe call at the end of onCreate.
        formPresenter.stopObserving(this)
        super.onDestroy()
    }

    /**
     * The when has no else branch, so every view state subtype needs a branch here.
     */
    private fun buildTitle(viewState: TorriVoViewModel.ViewState): String = when (viewState) {
        is TorriVoViewModel.ViewState.CalneVoViewState ->
            formatBalanceTitle(viewState.formattedAmount, viewState.currencySymbol)

        is TorriVoViewModel.ViewState.SeldeNixViewState ->
            formatCardTitle(viewState.refillTo, viewState.withdrawType)
    }

    /**
     * Two templates are nested: the amount and the symbol, for example "150.00" and a currency
     * sign, first fill place_amount, and that text goes in as the second argument between the
     * wallet label and the card name. The argument order must match the placeholders in
     * place_in_amount_to_card.
     */
    private fun formatBalanceTitle(formatterAmount: String, currencySymbol: String): String {
        val amountText = String.format(getStringSafe(R.string.place_amount), formatterAmount, currencySymbol)
        val wallet = getStringSafe(R.string.transaction_history_wallet_second)
        val walletName = getStringSafe(R.string.general_evrivel_card)
        return String.format(getStringSafe(R.string.place_in_amount_to_card), wallet, amountText, walletName)
    }

    private fun formatCardTitle(refillTo: String, withdrawType: WithdrawType): String {
        // Card numbers are shown masked, other destinations as given
        val (cardTypeRes, destination) = when (withdrawType) {
            is CardWithdrawType -> 2131953887 to refillTo.maskCardNumber()
            is Payoneer -> 2131953892 to refillTo
            PashaPayM10 -> 2131953891 to refillTo
        }
        // Reuses the amount template with two arguments, the resolved label for the withdraw type
        // and the destination chosen above.
        return String.format(getStringSafe(R.string.place_amount), getStringSafe(cardTypeRes), destination)
    }

    private fun observeViewState() {
        viewModel.navigation.observe(this) {
            when (it) {
                // With no wallet to open, control returns to the main activity, and finishing
                // keeps this screen out of the back stack.
                Idle -> {
                    Launcher.startMainActivity(this)
                    finish()
                }

                is WalletDestination -> finishWithResult(it)
            }
        }
    }

    private fun observeEvents() {
        viewModel.usabillaEvent.observe(this) {
            // The event pair's first and second values are forwarded in that order, together with
            // this activity's fragment manager.
            usabillaWrapper.trackEvent(it.first, it.second, supportFragmentManager)
        }
    }

    private fun finishWithResult(result: WalletDestination) {
        // Nothing is returned to the caller through an activity result. Instead the wallet details
        // screen is started for the given wallet id, and this one finishes.
        Launcher.startWalletDetailsActivity(
            this@TorriVoActivity,
            walletId = result.walletId,
            isGuidOnly = false,
        )
        finish()
    }

    /**
     * Serializable so a target can travel as an intent extra. The nested CardNavigation is also
     * Serializable because it is a field of Card.
     */
    sealed interface RefillTarget : Serializable {

        data class Card(
            val refillTo: String,
            val withdrawType: WithdrawType,
            val navigation: CardNavigation? = null,
        ) : RefillTarget {

            sealed class CardNavigation : Serializable {

                data class Wallet(val walletId: String) : CardNavigation()
            }
        }

        data class Balance(
            val refillAmountInCents: BigDecimal,
            val walletId: String,
        ) : RefillTarget
    }

    companion object {

        /**
         * Only this class can see the key, and onCreate reads the target from it.
         */
        private const val EXTRA_REFILL_FOR = "EXTRA_REFILL_FOR"
    }
}
