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
import components.showRequestDialog
import composeres.stringResource
import courier.main.animation.DialogColorSchema
import java.util.Locale
import kotlinx.coroutines.launch
import app.ui3.Launcher
import org.kodein.di.instance
import app.payment.PaymentAction
import strings.getStringSafe
import textformat.formatDeletePaymentCardText
import theme.ComposeTheme
import renreza.ClickListeners
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity

class RenreZaActivity : BaseComposeActivity() {

    private val viewModel: RenreZaViewModel by instance()

    // Reloads the transfer methods once a launched screen finishes with RESULT_OK
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (RESULT_OK == activityResult.resultCode)
                // Only the Payoneer binding launch is given this launcher, so only that screen's
                // RESULT_OK triggers this reload.
                viewModel.loadTransferMethods(isNeedSuccessLoadingStatus = true)
        }

    @Composable
    private fun HandleDialogs(dialog: RenreZaViewModel.Dialog?) {
        // A null dialog shows nothing. The three error variants share one dialog and differ only
        // in the message.
        when (dialog) {
            is RenreZaViewModel.Dialog.DeletePaymentCard -> {
                ShowDeletePaymentCardRequestDialog(
                    dialog.flag,
                    dialog.maskedCard,
                    dialog.cardId
                )
            }

            is RenreZaViewModel.Dialog.DeletePaymentCardA2C -> {
                ShowDeletePaymentCardA2CRequestDialog(
                    dialog.flag,
                    dialog.cardId
                )
            }

            is RenreZaViewModel.Dialog.DeletePayoneer -> {
                ShowDeletePayoneerRequestDialog(
                    dialog.accountId,
                    dialog.accountName
                )
            }

            RenreZaViewModel.Dialog.ErrorFirst -> {
                ShowErrorDialog(R.string.common_attention, R.string.success_action_without_number)
            }

            RenreZaViewModel.Dialog.ErrorSecond -> {
                ShowErrorDialog(R.string.common_attention, R.string.remove_payoneer_error)
            }

            RenreZaViewModel.Dialog.ErrorThird -> {
                ShowErrorDialog(R.string.common_attention, R.string.success_action_without_account)
            }

            RenreZaViewModel.Dialog.HasActiveOrderError -> {
                ShowHasActiveOrderErrorDialog()
            }

            null -> Unit
        }
    }


    @Composable
    private fun ShowDeletePaymentCardA2CRequestDialog(flag: Boolean, cardId: String) {
        val requestDialogItem =
            RequestDialogItem(
                stringResource(R.string.common_removing),
                stringResource(R.string.delete_card_a2c_suggestion),
                okButtonText = stringResource(R.string.common_remove),
                cancelButtonText = stringResource(R.string.common_back)
            )
        // Cancel goes to cancelA2CDelete with the same flag rather than onDialogDismiss, so the
        // view model can react to a declined removal.
        showRequestDialog(
            requestDialogItem = requestDialogItem,
            colorSchema = DialogColorSchema.RED,
            onButtonOkClickListener = { viewModel.confirmA2CDelete(flag, cardId) },
            onButtonCancelClickListener = {
                viewModel.cancelA2CDelete(flag)
            }
        )
    }

    @Composable
    private fun ShowDeletePaymentCardRequestDialog(
        flag: Boolean,
        maskedCard: String,
        cardId: String
    ) {
        val requestDialogItem =
            RequestDialogItem(
                stringResource(R.string.common_removing),
                annotatedMessage = formatDeletePaymentCardText(flag, maskedCard),
                okButtonText = stringResource(R.string.common_remove),
                cancelButtonText = stringResource(R.string.common_back)
            )
        // As with the A2C dialog, cancel reports the flag back instead of just dismissing.
        showRequestDialog(
            requestDialogItem = requestDialogItem,
            colorSchema = DialogColorSchema.RED,
            onButtonOkClickListener = { viewModel.confirmPaymentCardDelete(flag, cardId) },
            onButtonCancelClickListener = {
                viewModel.cancelPaymentCardDelete(flag)
            }
        )
    }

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
            okButtonText = stringResource(R.string.common_remove),
            cancelButtonText = stringResource(R.string.common_back)
        )
        // Unlike the card dialogs, cancelling a Payoneer removal only dismisses the dialog.
        showRequestDialog(
            requestDialogItem = requestDialogItem,
            colorSchema = DialogColorSchema.RED,
            onButtonOkClickListener = { viewModel.confirmPayoneerDelete(accountId) },
            onButtonCancelClickListener = { viewModel.onDialogDismiss() })
    }


    @Composable
    private fun ShowErrorDialog(@StringRes title: Int, @StringRes errorMessage: Int) {
        val messageDialogItem = MessageDialogItem(
            stringResource(title),
            stringResource(errorMessage),
            colorSchema = DialogColorSchema.RED,
        )
        showMessageDialog(
            messageDialogItem = messageDialogItem,
            onButtonClickListener = { viewModel.onDialogDismiss() }
        )
    }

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
            onButtonClickListener = { viewModel.onDialogDismiss() }
        )
    }

    @Composable
    private fun TransferListContent() {
        // collectAsState recomposes this screen on every new state, and the dialogs and loading
        // indicator below are recomputed with it.
        val state: RenreZaViewModel.PaymentMethodsState =
            viewModel.state.collectAsState().value
        TransferListScreen(
            paymentMethodsState = state,
            clickListeners = ClickListeners(
                onItemClicked = viewModel::onItemClicked,
                onReloadCallback = { viewModel.loadTransferMethods(true) },
                onBackPressed = { finish() },
                onRightIconClicked = viewModel::onRightIconClicked,
                onDeleteItemClicked = viewModel::deleteItemClicked
            )
        )

        // Which dialog is shown depends only on state.dialog. Every dialog button goes back
        // through the view model, so a dialog closes only when a new state replaces it.
        HandleDialogs(state.dialog)

        show(loading = state.loading)
    }


    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection is cancelled on every stop and restarted on every start, so finish() and
            // screen launches only run while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEvents.collect { action ->
                    when (action) {
                        RenreZaViewModel.NavigationEvent.Finish -> {
                            finish()
                        }

                        is RenreZaViewModel.NavigationEvent.AddCard -> {
                            // The event's id is passed as the masked card number for the binding
                            // screen.
                            Launcher.startCardBindingActivity(
                                this@RenreZaActivity,
                                PaymentAction.ADD_CARD,
                                ConfirmCodeActivity.NavigationState.REFILL_CARD_OPTIONS,
                                maskedNumber = action.id
                            )
                        }

                        is RenreZaViewModel.NavigationEvent.SeldeNix -> {
                            Launcher.startSeldeNixActivity(
                                this@RenreZaActivity,
                                action.id,
                                action.extra
                            )
                        }

                        is RenreZaViewModel.NavigationEvent.BindPayoneer -> {
                            Launcher.startBindPayoneerPayeeActivity(
                                this@RenreZaActivity,
                                action.id,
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


        // getStringExtra yields null when the extra is absent, and that null is passed on as the
        // wallet id.
        viewModel.setWalletId(getWalletId())

        setContent {
            ComposeTheme {
                TransferListContent()
            }
        }

        // Called once per creation: each call launches another collector, so a second call would
        // run every navigation event twice.
        observeNavigationActions()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity is reused here rather than recreated, so the list is reloaded in place.
        // setIntent is not called, so getWalletId still reads the wallet id from the first intent.
        viewModel.loadTransferMethods(isNeedSuccessLoadingStatus = true)
    }

    private fun getWalletId() = intent.getStringExtra(WALLET_ID_EXTRA)

    internal companion object {
        const val WALLET_ID_EXTRA = "WALLET_ID_EXTRA"
    }
}
