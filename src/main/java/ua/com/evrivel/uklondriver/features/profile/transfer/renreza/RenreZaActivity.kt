/*
 * Shows a Compose screen listing the transfer methods of one wallet and forwards every user action
 * to an injected view model. The wallet id is read from the launching intent and handed to the
 * view model before the content is set. The screen is drawn from the view model's state flow: the
 * list, a progress indicator and at most one dialog chosen by state.dialogAction. One-shot effects
 * are collected separately while the activity is started, and each one finishes the activity or
 * opens another screen. The Payoneer binding screen is launched through resultLauncher, so a
 * successful return reloads the list.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.renreza

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.ui.components.MessageDialogItem
import app.ui.components.RequestDialogItem
import components.showMessageDialog
import app.ui.components.requestDialog
import composeres.stringResource
import courier.main.animation.DialogColorSchema
import java.util.Locale
import kotlinx.coroutines.launch
import app.ui3.Launcher
import org.kodein.di.instance
import app.payment.PaymentAction
import strings.getStringSafe
import app.text.annotated.formatDeletePaymentCardText
import theme.ComposeTheme
import renreza.ClickListeners
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity

class RenreZaActivity : BaseComposeActivity() {

    /**
     * Resolved through Kodein's instance(). It supplies both the view state that is rendered and
     * the effects stream that this activity collects.
     */
    private val viewModel: RenreZaViewModel by instance()

    // Reloads the transfer methods once a launched screen finishes with RESULT_OK
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (RESULT_OK == activityResult.resultCode)
                viewModel.loadContent(forceLoading = true)
        }

    /**
     * Maps each dialog action to one dialog composable, and null draws nothing. The three server
     * error actions all use ShowErrorDialog with the common attention title and differ only in
     * their message resource.
     */
    @Composable
    private fun HandleDialogs(dialog: RenreZaViewModel.DialogAction?) {
        when (dialog) {
            is RenreZaViewModel.DialogAction.ConfirmDeleteCardWithPan -> {
                ShowDeletePaymentCardRequestDialog(
                    dialog.isActive,
                    dialog.panTruncated,
                    dialog.cardId
                )
            }

            is RenreZaViewModel.DialogAction.ConfirmDeleteCard -> {
                ShowDeletePaymentCardA2CRequestDialog(
                    dialog.isActive,
                    dialog.cardId
                )
            }

            is RenreZaViewModel.DialogAction.ConfirmDeletePayoneer -> {
                ShowDeletePayoneerRequestDialog(
                    dialog.payeeId,
                    dialog.ibanTruncated
                )
            }

            RenreZaViewModel.DialogAction.ShowGeneralErrorDialog -> {
                ShowErrorDialog(R.string.common_attention, R.string.success_action_without_number)
            }

            RenreZaViewModel.DialogAction.ServerGatewayTimeoutErrorDialog -> {
                ShowErrorDialog(R.string.common_attention, R.string.remove_payoneer_error)
            }

            RenreZaViewModel.DialogAction.ServerUnavailableErrorDialog -> {
                ShowErrorDialog(R.string.common_attention, R.string.success_action_without_account)
            }

            RenreZaViewModel.DialogAction.ShowDeleteCardHasActiveOrderErrorDialog -> {
                ShowHasActiveOrderErrorDialog()
            }

            null -> Unit
        }
    }


    /**
     * Used for card removal when the action carries no masked number, so the body is a fixed
     * suggestion string. The flag is the action's isActive value, passed unchanged to both the
     * confirm and the reject callbacks.
     */
    @Composable
    private fun ShowDeletePaymentCardA2CRequestDialog(flag: Boolean, cardId: String) {
        val requestDialogItem =
            RequestDialogItem(
                stringResource(R.string.common_removing),
                stringResource(R.string.delete_card_a2c_suggestion),
                positiveButtonText = stringResource(R.string.common_remove),
                negativeButtonText = stringResource(R.string.common_back)
            )
        // Cancel goes to onRejectDeletePaymentCard with the same flag rather than
        // clearDialogAction, so the view model can react to a declined removal.
        requestDialog(
            requestDialogItem = requestDialogItem,
            colorSchema = DialogColorSchema.RED,
            onPositive = { viewModel.onConfirmDeletePaymentCard(flag, cardId) },
            onNegative = {
                viewModel.onRejectDeletePaymentCard(flag)
            }
        )
    }

    /**
     * Variant for cards that carry a truncated PAN. formatDeletePaymentCardText builds an
     * annotated body from isActive and the masked number. Its callbacks are
     * onConfirmPaymentCardDeletion and onDismissDeletePaymentCard, which are different methods
     * from those used by the A2C variant.
     */
    @Composable
    private fun ShowDeletePaymentCardRequestDialog(
        flag: Boolean,
        maskedCard: String,
        cardId: String
    ) {
        val requestDialogItem =
            RequestDialogItem(
                stringResource(R.string.common_removing),
                descriptionAnnotated = formatDeletePaymentCardText(flag, maskedCard),
                positiveButtonText = stringResource(R.string.common_remove),
                negativeButtonText = stringResource(R.string.common_back)
            )
        requestDialog(
            requestDialogItem = requestDialogItem,
            colorSchema = DialogColorSchema.RED,
            onPositive = { viewModel.onConfirmPaymentCardDeletion(flag, cardId) },
            onNegative = {
                viewModel.onDismissDeletePaymentCard(flag)
            }
        )
    }

    /**
     * accountId receives the payee id and accountName receives the truncated IBAN from
     * ConfirmDeletePayoneer. The body is formatted with Locale.US, with the common account label
     * as the first argument and the IBAN as the second. Cancel only calls clearDialogAction,
     * unlike the card dialogs.
     */
    @Composable
    private fun ShowDeletePayoneerRequestDialog(accountId: String, accountName: String) {
        val requestDialogItem = RequestDialogItem(
            stringResource(R.string.common_removing),
            String.format(
                Locale.US,
                getStringSafe(R.string.delete_payoneer_body),
                getStringSafe(R.string.common_account),
                accountName
            ),
            positiveButtonText = stringResource(R.string.common_remove),
            negativeButtonText = stringResource(R.string.common_back)
        )
        requestDialog(
            requestDialogItem = requestDialogItem,
            colorSchema = DialogColorSchema.RED,
            onPositive = { viewModel.onConfirmDeletePayoneerPayee(accountId) },
            onNegative = { viewModel.clearDialogAction() })
    }


    /**
     * One-button error dialog whose button calls clearDialogAction. The dialog stays on screen
     * until the view model emits a state with a different dialogAction.
     */
    @Composable
    private fun ShowErrorDialog(@StringRes title: Int, @StringRes errorMessage: Int) {
        val messageDialogItem = MessageDialogItem(
            stringResource(title),
            stringResource(errorMessage),
            colorSchema = DialogColorSchema.RED,
        )
        showMessageDialog(
            messageDialogItem = messageDialogItem,
            onButtonClickListener = { viewModel.clearDialogAction() }
        )
    }

    /**
     * Same flow as ShowErrorDialog, but it uses the unavailable title and sets the OK button text
     * explicitly.
     */
    @Composable
    private fun ShowHasActiveOrderErrorDialog() {
        val messageDialogItem =
            MessageDialogItem(
                stringResource(R.string.common_unavailable),
                stringResource(R.string.success_action_with_order),
                colorSchema = DialogColorSchema.RED,
                buttonText = stringResource(R.string.button_ok)
            )
        showMessageDialog(
            messageDialogItem = messageDialogItem,
            onButtonClickListener = { viewModel.clearDialogAction() }
        )
    }

    /**
     * Reads the current state through collectAsState, so every new state recomposes the list, the
     * dialog and the progress indicator. Reload forces loading, and back closes the activity
     * directly without going through the view model.
     */
    @Composable
    private fun TransferListContent() {
        val state: RenreZaViewModel.ViewState =
            viewModel.state.collectAsState().value
        TransferListScreen(
            viewState = state,
            clickListeners = ClickListeners(
                onItemClicked = viewModel::onItemClicked,
                onReloadCallback = { viewModel.loadContent(true) },
                onBackPressed = { finish() },
                onRightIconClicked = viewModel::onItemRightIconClicked,
                onDeleteItemClicked = viewModel::onDeleteClicked
            )
        )

        // Which dialog is shown depends only on state.dialogAction. Every dialog button goes back
        // through the view model, so a dialog closes only when a new state replaces it.
        HandleDialogs(state.dialogAction)

        // The indicator follows state.loading on each recomposition, so only the view model
        // controls whether it shows.
        showProgress(state.loading)
    }


    /**
     * Effects are collected inside repeatOnLifecycle(STARTED). Collection is cancelled when the
     * activity drops below STARTED and restarts when it is started again, so no navigation is
     * launched while the activity is stopped.
     */
    private fun observeNavigationActions() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { action ->
                    when (action) {
                        RenreZaViewModel.Effect.Finish -> {
                            finish()
                        }

                        is RenreZaViewModel.Effect.NavigateToBindCard -> {
                            // Card binding is started without the result launcher, so returning
                            // from it does not trigger a reload here.
                            Launcher.startCardBindingActivity(
                                this@RenreZaActivity,
                                PaymentAction.ADD_CARD,
                                ConfirmCodeActivity.NavigationState.REFILL_CARD_OPTIONS,
                                walletId = action.walletId
                            )
                        }

                        is RenreZaViewModel.Effect.NavigateToSeldeNix -> {
                            Launcher.startSeldeNixActivity(
                                this@RenreZaActivity,
                                action.walletId,
                                action.withdrawType
                            )
                        }

                        is RenreZaViewModel.Effect.NavigateToBindPayoneerPayee -> {
                            // Only this navigation passes resultLauncher, so only the Payoneer
                            // flow reloads the list when its screen returns RESULT_OK.
                            Launcher.startBindPayoneerPayeeActivity(
                                this@RenreZaActivity,
                                action.walletId,
                                resultLauncher
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Runs before setContent, so the wallet id is already in the view model when the first
        // composition reads state. If the extra is missing, getWalletId returns null and that null
        // is passed on.
        viewModel.setWalletId(getWalletId())

        setContent {
            ComposeTheme {
                TransferListContent()
            }
        }

        // Called after setContent. The coroutine belongs to lifecycleScope and is cancelled when
        // the activity is destroyed.
        observeNavigationActions()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent delivered to this existing instance forces a reload. The new intent's
        // extras are not read here, because getWalletId uses getIntent(), which keeps the earlier
        // intent unless setIntent is called.
        viewModel.loadContent(forceLoading = true)
    }

    private fun getWalletId() = intent.getStringExtra(WALLET_ID_EXTRA)

    internal companion object {
        // Key of the string extra that getWalletId reads. Callers in the same module use it to
        // build the launching intent.
        const val WALLET_ID_EXTRA = "WALLET_ID_EXTRA"
    }
}
