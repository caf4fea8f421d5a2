/*
 * Shows a Compose payment-details screen and links it to its view model. onCreate first hands the
 * intent extras to the view model, then starts two collectors tied to the lifecycle, one for
 * navigation events and one for a loading flag, and only then sets the content. Every text,
 * checkbox, transfer, info and back callback on the screen calls into the view model. Events then
 * open an info screen, hand off to TorriVoActivity with a card refill target, or close this
 * activity.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import bh.e_2
import gh.o_2
import gh.r_2
import kotlinx.coroutines.launch
import app.ui3.Launcher
import seldenix.SeldeNixCallbacks
import java.math.BigDecimal
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoActivity

class SeldeNixAdditionalPaymentInfoActivity : BaseComposeActivity() {
    internal class ViewModelTypeToken : o_2<SeldeNixAdditionalPaymentInfoViewModel>()

    companion object {
        private const val EXTRA_WALLET_ID = "EXTRA_WALLET_ID"
        private const val EXTRA_SUM = "EXTRA_SUM"
        private const val EXTRA_PAN_TRUNCATED = "EXTRA_PAN_TRUNCATED"
        private const val EXTRA_CARD_ID = "EXTRA_CARD_ID"
    }

    private val viewModel: SeldeNixAdditionalPaymentInfoViewModel by e_2.a(
        this,
        gh.d_2(r_2.d(ViewModelTypeToken().a()), SeldeNixAdditionalPaymentInfoViewModel::class.java),
        null
    )

    @Composable
    private fun AdditionalPaymentInfoContent() {
        // Reading state through collectAsState recomposes on each emission, so the screen and the
        // dialogs below always render from the same snapshot.
        val screenState by viewModel.state.collectAsState()

        AdditionalPaymentInfoScreen(
            viewState = screenState,
            callbacks = SeldeNixCallbacks(
                onTransferClicked = viewModel::updateDetails,
                onBackPressed = viewModel::onBackPressed,
                onInfoClicked = viewModel::onInfoClicked,
                onAccountHolderNameTextChanged = viewModel::onAccountHolderNameChanged,
                onIbanTextChanged = viewModel::onIbanChanged,
                onTinTextChanged = viewModel::onVatChanged,
                tinAgreementCheckBoxCallback = viewModel::onTinAgreementChecked
            )
        )

        // Dialogs are driven by dialogState inside the same screen state, and any dialog
        // interaction is sent back through onUiEvent.
        HandleDialogs(
            effect = screenState.dialogState,
            onEvent = viewModel::onUiEvent
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the observers and setContent, and again on every recreation; a missing extra
        // is passed on as null.
        viewModel.setData(
            walletId = getWalletId(),
            sum = getSum(),
            panTruncated = getPanTruncated(),
            cardId = getCardId()
        )

        observeNavigationActions()
        observeLoading()

        setContent {
            ComposeTheme {
                AdditionalPaymentInfoContent()
            }
        }

        // Back presses go to the view model instead of closing directly; in this class the
        // activity closes on a Finish or SeldeNix event.
        addBackCallbackWithDefaults {
            viewModel.onBackPressed()
        }
    }

    private fun getWalletId() = intent.getStringExtra(EXTRA_WALLET_ID)
    private fun getCardId() = intent.getStringExtra(EXTRA_CARD_ID)
    /**
     * API 33 (TIRAMISU) adds the typed getSerializableExtra; on older versions the safe cast turns
     * a missing or non-BigDecimal extra into null instead of throwing.
     */
    private fun getSum(): BigDecimal? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_SUM, BigDecimal::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_SUM) as? BigDecimal
        }

    private fun getPanTruncated() = intent.getStringExtra(EXTRA_PAN_TRUNCATED)

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on start,
            // so navigation is never triggered while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { uiEvent ->
                    when (uiEvent) {
                        is SeldeNixAdditionalPaymentInfoViewModel.Event.ShowInfo -> {
                            Launcher.startInfoActivity(this@SeldeNixAdditionalPaymentInfoActivity, uiEvent.type)
                        }

                        is SeldeNixAdditionalPaymentInfoViewModel.Event.SeldeNix -> {
                            openTorriVo(uiEvent = uiEvent)
                        }

                        // Finish is an object, so it is matched by equality rather than by type.
                        SeldeNixAdditionalPaymentInfoViewModel.Event.Finish -> {
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun openTorriVo(uiEvent: SeldeNixAdditionalPaymentInfoViewModel.Event.SeldeNix) {
        val refillTarget = TorriVoActivity.RefillTarget.Card(
            refillTo = uiEvent.cardNumber,
            withdrawType = uiEvent.withdrawType
        )

        Launcher.startTorriVoActivity(this, refillTarget)
        // Closing right after launching keeps this screen off the back stack, so leaving TorriVo
        // does not return here.
        finish()
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission toggles the progress indicator; like the event collector, this one
                // stops while the activity is stopped.
                viewModel.isLoading.collect { isLoading ->
                    showProgress(
                        isProgress = isLoading
                    )
                }
            }
        }
    }
}
