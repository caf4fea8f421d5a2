/*
 * Takes a sum to send earnings to a payout destination, and hands the work to an injected
 * presenter that treats this activity as both its view and its router. onCreate reads the wallet
 * id and withdraw type from the intent and gives them to the presenter, then attaches itself as
 * the view so later callbacks can fill the form. Each edit of the sum field goes to the presenter,
 * which answers with limit hints, button state or a confirmation dialog. Confirming that dialog
 * sends the sum back to the presenter. The result then opens another screen or a URL, and most of
 * those paths finish this activity.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.seldenix

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.network.base.BaseNetworkActivity
import app.dialog.ColoredDialogFragment.ColorSchema
import app.binding.FormBinding2
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.common.TextSpanFormatter
import java.math.BigDecimal
import java.util.Locale
import locale.getStringSafe
import app.money.MoneyAmount
import app.ui3.Launcher
import org.kodein.di.instance
import app.payment4.PaymentMethod
import app.refill.SeldeNixView
import app.refill.TorriVoView
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.info.InfoPresenter
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoActivity
import views.disableTextSelection
import views.enableView
import views.focusAndMoveCursorToEnd
import views.gone
import views.setDisabled
import views.setImage
import views.visible

class SeldeNixActivity : BaseNetworkActivity(), SeldeNixView, TorriVoView {
    companion object

    /**
     * Holds the open confirmation dialog so a new one can replace it and onStop can dismiss it;
     * null when none is shown.
     */
    private var dialog: RequestDialogFragment? = null

    /**
     * Resolved from the Kodein container through the instance() delegate.
     */
    private val presenter: SeldeNixPresenter by instance()

    /**
     * Inflated on first use; setContentView in onCreate touches it first, so later view references
     * all resolve after that.
     */
    private val binding by lazy {
        FormBinding2.inflate(layoutInflater)
    }

    /**
     * Only onTextChanged acts, so the presenter receives every intermediate text, including an
     * empty string after the field is cleared.
     */
    private val sumWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            presenter.onSumChanged(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Called once from onCreate: the third block focuses the input, and the action button submits
     * the raw text for the presenter to parse and validate.
     */
    private fun setupViews(withdrawType: WithdrawType) {
        binding.thirdBlock.setOnClickListener {
            binding.inputField.focusAndMoveCursorToEnd()
        }
        binding.actionButton.setOnClickListener {
            presenter.onTransferMoneyClick(binding.inputField.text.toString())
        }
        updatePaymentIcon(withdrawType)
        updatePashaPayLink(withdrawType)
    }

    /**
     * Shows the captionFour link, with its click sent to the presenter, only for PashaPayM10; the
     * card and Payoneer types hide it.
     */
    private fun updatePashaPayLink(withdrawType: WithdrawType) {
        when (withdrawType) {
            WithdrawType.PashaPayM10 -> {
                binding.captionFour.apply {
                    setOnClickListener { presenter.onM10WebsiteClick() }
                    visible()
                }
            }

            is WithdrawType.CardWithdrawType,
            is WithdrawType.Payoneer -> {
                binding.captionFour.gone()
            }
        }
    }

    private fun updatePaymentIcon(withdrawType: WithdrawType) {
        // Used as an expression, this when must cover every WithdrawType subtype, so a new subtype
        // must be given an icon here before the code compiles.
        val icon = when (withdrawType) {
            is WithdrawType.CardWithdrawType -> R.drawable.ic_mastercard_cropped
            WithdrawType.PashaPayM10 -> R.drawable.ic_pashapay_cropped
            is WithdrawType.Payoneer -> R.drawable.ic_payoneer
        }
        binding.iconImage.setImage(icon)
    }

    /**
     * Supplies the string id for the toolbar title set in onCreate.
     */
    private fun withdrawTypeTitle(withdrawType: WithdrawType): Int =
        when (withdrawType) {
            is WithdrawType.CardWithdrawType -> R.string.refill_card_title
            is WithdrawType.PashaPayM10 -> R.string.refill_card_pasha_pay_title
            is WithdrawType.Payoneer -> R.string.refill_card_payoneer_title
        }

    /**
     * Fills dialog_conform_refill_pattern with five values in order: the common_earnings label,
     * the sum formatted by MoneyAmount, endPattern, the withdraw type label and the card part;
     * showRefillAmount passes the currency symbol as endPattern.
     */
    private fun formatRefillMessage(
        sum: BigDecimal,
        endPattern: String,
        withdrawTypeRes: Int,
        cardNumberPart: String
    ): String {
        // Locale.ENGLISH fixes how the format specifiers render whatever the device locale is; the
        // money value is already a string when it arrives here.
        return java.lang.String.format(
            Locale.ENGLISH,
            getStringSafe(R.string.dialog_conform_refill_pattern),
            getStringSafe(R.string.common_earnings),
            MoneyAmount(sum).formatByPolicy(),
            endPattern,
            getStringSafe(withdrawTypeRes),
            cardNumberPart
        )
    }

    /**
     * Opens the result screen with a Card target, then finishes, so back navigation does not
     * return to the filled form.
     */
    override fun onRefillSucceeded(
        refillTo: String,
        withdrawType: WithdrawType,
        navigation: TorriVoActivity.RefillTarget.Card.CardNavigation?
    ) {
        Launcher.startTorriVoActivity(
            this,
            TorriVoActivity.RefillTarget.Card(refillTo, withdrawType, navigation)
        )
        finish()
    }

    /**
     * Shows a red message dialog with the ResetPhoneNumberActivity_button_reset text and a
     * dialog_button_reject button.
     */
    override fun showLoading() {
        showMessageDialog(
            getStringSafe(R.string.ResetPhoneNumberActivity_button_reset),
            getStringSafe(R.string.dialog_button_reject),
            colorSchema = ColorSchema.RED
        )
    }

    /**
     * Shows a red message dialog with the cancel_order_title text and a dialog_button_reject
     * button.
     */
    override fun hideLoading() {
        showMessageDialog(
            getStringSafe(R.string.cancel_order_title),
            getStringSafe(R.string.dialog_button_reject),
            colorSchema = ColorSchema.RED
        )
    }

    /**
     * Disables submit and puts the empty-sum hint in captionThree, the slot the limit errors also
     * use, so only the latest message is visible.
     */
    override fun showEmptyState() {
        binding.actionButton.setDisabled()
        binding.captionThree.apply {
            text = getStringSafe(R.string.refill_card_empty_sum_hint)
            visible()
        }
    }

    /**
     * Fills the shared limit pattern with the common_minimum word; for example, minSum "100" with
     * symbol "₴" fills it with minimum, 100 and ₴ in that order.
     */
    override fun showCardInfo(minSum: String, currencySymbol: String) {
        binding.actionButton.setDisabled()
        binding.captionThree.apply {
            text = getString(
                R.string.refill_card_sum_limit_error,
                getStringSafe(R.string.common_minimum), minSum, currencySymbol
            )
            visible()
        }
    }

    /**
     * The maximum counterpart of showCardInfo, and it writes to the same captionThree slot.
     */
    override fun showPhoneError(maxSum: String, currencySymbol: String) {
        binding.actionButton.setDisabled()
        binding.captionThree.apply {
            text = getString(
                R.string.refill_card_sum_limit_error,
                getStringSafe(R.string.common_maximum),
                maxSum,
                currencySymbol
            )
            visible()
        }
    }

    /**
     * Confirm passes the same BigDecimal back through onRefillConfirmed, while Cancel only reports
     * the rejection to the presenter.
     */
    override fun showRefillAmount(
        cardNumber: String,
        currencySymbol: String,
        sum: BigDecimal,
        withdrawTypeRes: Int
    ) {
        // The previous dialog is dismissed first, so repeated calls leave only one confirmation on
        // screen.
        dialog?.dismiss()
        val refillDialog = createDialog(
            title = getStringSafe(R.string.refill_card_conform_title),
            description = formatRefillMessage(sum, currencySymbol, withdrawTypeRes, cardNumber),
            confirmationText = getStringSafe(R.string.dialog_button_conform),
            cancellationText = getStringSafe(R.string.conform_order_accept_task_dialog_reject_button),
            onPrimaryClick = { presenter.onRefillConfirmed(sum) },
            onSecondaryClick = { presenter.trackRejectPopup() }
        )
        // showIfNotAdded skips the show when the fragment is already added; the reference is
        // stored afterwards so onStop can dismiss it.
        refillDialog.showIfNotAdded(supportFragmentManager)
        dialog = refillDialog
    }

    override fun showPremoderationError() {
        showMessageDialog(
            getStringSafe(R.string.reset_method_premoderation),
            getStringSafe(R.string.dialog_button_reject),
            colorSchema = ColorSchema.RED
        )
    }

    /**
     * Lets the presenter rewrite the field's content and places the cursor at the end.
     */
    override fun showMessage(sum: String) {
        binding.inputField.apply {
            // Detached while the text is set so the presenter is not told about it
            removeTextChangedListener(sumWatcher)
            setText(sum)
            focusAndMoveCursorToEnd()
            addTextChangedListener(sumWatcher)
        }
    }

    /**
     * Fills the destination row: captionFive gets the truncated PAN, the phone or the bank name,
     * and captionTwo shows an IBAN line only for Payoneer; firstBlock becomes visible after the
     * first call.
     */
    override fun showCard(refillInfo: PaymentMethod) {
        when (refillInfo) {
            is PaymentMethod.PaymentCard -> {
                binding.captionFive.text = refillInfo.panTruncated
                binding.captionTwo.gone()
            }

            is PaymentMethod.PashaPayM10 -> {
                binding.captionFive.text = refillInfo.phone
                binding.captionTwo.gone()
            }

            is PaymentMethod.Payoneer -> {
                binding.captionFive.text = refillInfo.bankName
                binding.captionTwo.apply {
                    visible()
                    // Fills the caption pattern with the card_payment_iban label and the truncated
                    // IBAN, formatted with Locale.US.
                    text = String.format(
                        Locale.US,
                        getStringSafe(R.string.refill_card_caption_pattern),
                        getStringSafe(R.string.card_payment_iban),
                        refillInfo.ibanTruncated
                    )
                }
            }
        }
        binding.firstBlock.visible()
    }

    override fun showError(url: String) {
        Launcher.openUrl(this, url)
    }

    override fun showTitle(currencySymbol: String) {
        binding.descriptionText.text = currencySymbol
    }

    /**
     * Shows a red message dialog with the accept_order_accept_task_thanks text; the activity stays
     * open.
     */
    override fun finish2() {
        showMessageDialog(
            getStringSafe(R.string.accept_order_accept_task_thanks),
            getStringSafe(R.string.dialog_button_reject),
            colorSchema = ColorSchema.RED
        )
    }

    /**
     * Renders the balance header through TextSpanFormatter; withSign is passed through unchanged.
     */
    override fun showDialog(amount: String, currencySymbol: String, withSign: Boolean) {
        binding.titleText.text =
            TextSpanFormatter.formatBalance(this, amount, currencySymbol, withSign)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The router is attached before the wallet id and type are set, and the view only after
        // both, so the presenter has its inputs before it can call back into the view.
        presenter.attachRouter(this)
        // A missing extra gives null, which is passed to the presenter unchanged.
        val walletId = intent.getStringExtra("WALLET_ID_EXTRA")
        presenter.setWalletId(walletId)
        // The typed getSerializableExtra exists from Android 13; older versions use the untyped
        // call with a safe cast, so a wrong type gives null, and either null falls back to a card
        // type with an empty card id.
        val withdrawType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "EXTRA_WITHDRAW_TYPE",
                    WithdrawType::class.java
                )
            } else {
                intent.getSerializableExtra("EXTRA_WITHDRAW_TYPE") as? WithdrawType
            } ?: WithdrawType.CardWithdrawType("")
        presenter.setWithdrawType(withdrawType)
        presenter.attachView(this)
        setupToolbar(binding.toolbar, getStringSafe(withdrawTypeTitle(withdrawType)))
        setupViews(withdrawType)
        binding.inputField.apply {
            // The watcher is added only after setup, and showMessage detaches it briefly while it
            // writes text.
            addTextChangedListener(sumWatcher)
            disableTextSelection()
        }
        binding.captionOne.setOnClickListener {
            presenter.onTransferConditionsClicked()
        }
    }

    /**
     * Detaches in the reverse of the attach order in onCreate, before the superclass tears the
     * activity down.
     */
    override fun onDestroy() {
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroy()
    }

    /**
     * The presenter hears of a pause before the superclass pauses, and of a resume only after the
     * superclass resumes.
     */
    override fun onPause() {
        presenter.onViewPaused()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onStop() {
        // dismissAllowingStateLoss is used because onStop can run after the state is saved, where
        // a plain dismiss can throw IllegalStateException.
        dialog?.dismissAllowingStateLoss()
        dialog = null
        super.onStop()
    }

    /**
     * Passes the confirmed transfer to the additional payment info screen and finishes this one.
     */
    override fun showTransferConfirmation(
        walletId: String,
        sum: BigDecimal,
        panTruncated: String,
        cardId: String
    ) {
        Launcher.startSeldeNixAdditionalPaymentInfoActivity(
            this,
            SeldeNixNavigationData(walletId, sum, panTruncated, cardId)
        )
        finish()
    }

    /**
     * Shows a red message dialog with the button_refill_retry text.
     */
    override fun retry() {
        showMessageDialog(
            getStringSafe(R.string.button_refill_retry),
            getStringSafe(R.string.dialog_button_reject),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showCardLoaded(refillInfo: PaymentMethod, currencySymbol: String) {
        // Card and PashaPayM10 share one conditions info type, and Payoneer has its own.
        val infoType = when (refillInfo) {
            is PaymentMethod.PaymentCard -> InfoPresenter.InfoType.TRANSFER_MONEY_CONDITIONS
            is PaymentMethod.PashaPayM10 -> InfoPresenter.InfoType.TRANSFER_MONEY_CONDITIONS
            is PaymentMethod.Payoneer -> InfoPresenter.InfoType.PAYONEER_TRANSFER_MONEY_CONDITIONS
        }
        // For example, if formatByPolicy gives "50" and the symbol is "₴", the value is "50 ₴".
        val amount = refillInfo.methodLimits.minSum.formatByPolicy() +
                " " + currencySymbol
        Launcher.startInfoActivityWithValues(
            this,
            infoType,
            // The withdraw settings carry no commission, so the first condition has no value.
            null,
            amount
        )
    }

    /**
     * Only hides captionThree; the field text is left as it is.
     */
    override fun clearInput() {
        binding.captionThree.gone()
    }

    /**
     * Only disables the action button; enableRefillButton undoes it.
     */
    override fun showSuccess() {
        binding.actionButton.setDisabled()
    }

    override fun close() {
        finish()
    }

    override fun enableRefillButton() {
        binding.actionButton.enableView()
    }

    /**
     * Values for the additional payment info screen; each field becomes one intent extra.
     */
    data class SeldeNixNavigationData(
        val walletId: String,
        val sum: BigDecimal,
        val panTruncated: String,
        val cardId: String
    )
}

/** Opens the screen that asks for the card's additional payment info before the transfer. */
private fun Launcher.startSeldeNixAdditionalPaymentInfoActivity(
    context: Context,
    data: SeldeNixActivity.SeldeNixNavigationData
) = context.startActivity(
    Intent().setClassName(
        context,
        "ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo.SeldeNixAdditionalPaymentInfoActivity"
    )
        .putExtra("EXTRA_WALLET_ID", data.walletId)
        .putExtra("EXTRA_SUM", data.sum)
        .putExtra("EXTRA_PAN_TRUNCATED", data.panTruncated)
        .putExtra("EXTRA_CARD_ID", data.cardId)
)
