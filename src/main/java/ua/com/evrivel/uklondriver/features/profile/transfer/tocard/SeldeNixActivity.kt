/*
 * Runs the screen for transferring a sum to a card: the activity acts as both view and router for
 * an injected presenter, attached in onCreate and detached in onDestroy. The presenter pushes the
 * currency symbol (which creates the sum input helper), the card preview, error messages and the
 * confirmation dialog. The activity forwards clicks and the entered sum back to the presenter. The
 * transfer button's enabled state is recomputed by a helper whose validator requires both a valid
 * sum and an indicated card, and it is refreshed on each text change and whenever a card is shown.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.tocard

import android.os.Bundle
import kotlinx.android.synthetic.main.activity_refill_card.*
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import app.network.base.BaseNetworkActivity
import ua.com.evrivel.uklondriver.features.dialogs.RequestDialogFragment
import ua.com.evrivel.uklondriver.features.profile.card.binding.CardBindingType
import ua.com.evrivel.uklondriver.features.profile.transfer.ActionButtonHandlingStateHelper
import ua.com.evrivel.uklondriver.features.profile.transfer.TransferMoneySumInputHelper
import app.ui3.Launcher
import ua.com.evrivel.uklondriver.utils.android.textwatcher.SimpleTextWatcher
import ua.com.evrivel.uklondriver.utils.feature.card.getCardSystemNameByCardNumber
import ua.com.evrivel.uklondriver.utils.feature.card.prepareCardNumberForConfirmMessage
import ua.com.evrivel.uklondriver.utils.locale.getStringL
import ua.com.evrivel.uklondriver.utils.ui.accentOnEditText
import ua.com.evrivel.uklondriver.utils.ui.gone
import ua.com.evrivel.uklondriver.utils.ui.visible
import java.util.Locale

class SeldeNixActivity : BaseNetworkActivity(), SeldeNixView, SeldeNixRouter {

    override val layoutId = R.layout.activity_refill_card

    private val presenter: SeldeNixPresenter by instance()
    /**
     * Stays null until setCurrencySymbol runs; while null, the button validator yields false,
     * submitTransfer does nothing and the confirm dialog shows a sum of 0.
     */
    private var sumInputHelper: TransferMoneySumInputHelper? = null
    private var buttonStateHelper: ActionButtonHandlingStateHelper? = null
    /**
     * Kept so a newly requested dialog can replace the previous one and so onStop can dismiss
     * whatever is still open.
     */
    private var refillDialog: RequestDialogFragment? = null

    private fun bindClickListeners() {
        llTransferMoneySum.setOnClickListener { onSumClicked() }
        btSeldeNix.setOnClickListener { onRefillClick() }
        tvAddCardDataAction.setOnClickListener { onAddCardClick() }
    }

    private fun onRefillClick() {
        presenter.onTransferMoneyButtonClick()
    }

    private fun onAddCardClick() {
        presenter.onAddCardClicked()
    }

    private fun showCardDataLayout() {
        llCardData.visible()
        tvAddCardDataAction.gone()
    }

    override fun navigateToBindCardActivity() {
        Launcher.startCardBindingActivity(this, CardBindingType.TRANSFER_MONEY)
    }

    override fun navigateToMoneyTransferSuccessActivity(
        sum: Int,
        cardNumber: String
    ) {
        // finish() follows the launch, so this screen is removed and back navigation from the
        // success screen does not return to it.
        Launcher.startTransferMoneySuccessActivity(
            this,
            101,
            buildSuccessMessage(cardNumber),
            sum
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // View and router are attached before any listener or helper can call into the presenter.
        presenter.takeView(this)
        presenter.takeRouter(this)
        toolbar.initToolbar(getStringL(R.string.success_screen_transfer_money_to_card_title))
        bindClickListeners()
        buttonStateHelper = ActionButtonHandlingStateHelper.Builder.createButtonStateHelper(btSeldeNix)
            .addConditionValidator(object : ActionButtonHandlingStateHelper.ConditionValidator {
                override fun isConditionValid(): Boolean {
                    // Elvis binds tighter than &&, so this reads (sum valid, or false if there is
                    // no helper) && card indicated; for example, a valid sum with no card still
                    // leaves the button disabled.
                    return sumInputHelper?.isSumValid() ?: false
                        && presenter.isCardIndicated()
                }
            })
            .toHelper()
        // Each keystroke re-runs the validator above, so the button follows the typed sum.
        etTransferMoneySum.addTextChangedListener(SimpleTextWatcher {
            refreshButtonState()
        })
        etTransferMoneySum.requestFocus()
    }

    override fun onDestroy() {
        // Detaching mirrors onCreate, so the presenter keeps no reference to a destroyed activity.
        presenter.dropView(this)
        presenter.dropRouter(this)
        super.onDestroy()
    }

    override fun onPause() {
        presenter.onActivityPaused()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onActivityResumed()
    }

    override fun onStop() {
        // Using dismissAllowingStateLoss lets the dialog close here without the dismissal being
        // rejected because the activity state has already been saved.
        refillDialog?.dismissAllowingStateLoss()
        super.onStop()
    }

    override fun setCurrencySymbol(currencySymbol: String) {
        // Builds a new helper and attaches its watcher to the sum field; until this runs, no sum
        // counts as valid.
        sumInputHelper = TransferMoneySumInputHelper(
            currencySymbol,
            10,
            5000
        ).also {
            it.addTransferMoneyWatcherToField(etTransferMoneySum)
        }
    }

    override fun showDefaultError() {
        showSimpleMessage(
            getStringL(R.string.error_server),
            getStringL(R.string.error)
        )
    }

    override fun showInvalidAmountError() {
        showSimpleMessage(
            getStringL(R.string.transfer_money_invalid_amount),
            null
        )
    }

    override fun showInvalidCardNumberError() {
        showSimpleMessage(
            getStringL(R.string.transfer_money_error_invalid_card_number),
            null
        )
    }

    override fun showMoneyTransferFailed() {
        showSimpleMessage(
            getStringL(R.string.transfer_money_transfer_error),
            null
        )
    }

    override fun showOperationProhibitedError() {
        showSimpleMessage(
            getStringL(R.string.transfer_money_to_card_error_driver_cannot_do_it),
            null
        )
    }

    override fun showPaymentSystemError() {
        showSimpleMessage(
            getStringL(R.string.transfer_money_invalid_error),
            null
        )
    }

    override fun showSeldeNixDialog(
        cardNumber: String,
        currencySymbol: String
    ) {
        // Dismissing the old dialog first means only one confirmation dialog is shown at a time.
        refillDialog?.dismiss()
        refillDialog = RequestDialogFragment(
            title = getStringL(R.string.dialog_new_message_title),
            message = buildConfirmMessage(
                currencySymbol,
                sumInputHelper?.getSum() ?: 0,
                cardNumber
            ),
            onClickPositiveButton = {
                submitTransfer()
            }
        ).apply {
            show(supportFragmentManager)
        }
    }

    override fun showTransferMoneyError() {
        showSimpleMessage(
            getStringL(R.string.transfer_money_to_card_transfer_error),
            getStringL(R.string.error)
        )
    }

    override fun showUserCard(cardNumberTruncated: String) {
        showCardDataLayout()
        tvCardNumberPreview.text = cardNumberTruncated
        // The card is now indicated, so the button state is recomputed even though the sum has not
        // changed.
        refreshButtonState()
    }

    private fun refreshButtonState() {
        buttonStateHelper?.updateButtonState()
    }

    private fun submitTransfer() {
        // Does nothing when no helper exists yet, so the presenter is never called without a sum.
        sumInputHelper?.let { sumHelper ->
            val sum = sumHelper.getSum()
            presenter.transferMoney(sum)
        }
    }

    private fun onSumClicked() {
        etTransferMoneySum.accentOnEditText()
    }

    private fun buildConfirmMessage(
        currencySymbol: String,
        sum: Int,
        cardNumber: String
    ): String {
        // Locale.ENGLISH keeps the number formatting the same whatever the device locale; the
        // formatter receives the symbol, the sum and the card number in that order.
        return String.format(
            Locale.ENGLISH,
            getStringL(R.string.transfer_money_to_card_confirm_formatter),
            currencySymbol,
            sum,
            cardNumber
        )
    }

    private fun buildSuccessMessage(cardNumber: String): String {
        // The card number is used twice: once for the card system name and once for the form shown
        // in the message.
        return String.format(
            Locale.ENGLISH,
            getStringL(R.string.transfer_money_to_card_success_message_formatter),
            cardNumber.getCardSystemNameByCardNumber(),
            cardNumber.prepareCardNumberForConfirmMessage()
        )
    }

    companion object
}
