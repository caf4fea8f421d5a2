/*
 * Runs the screen where the user types a confirmation code, for the phone change, email change,
 * payment card, password recovery and replenishment flows named in ConfirmCodeState. onCreate
 * reads the flow, phone, payload and navigation state from the intent and hands them to
 * ConfirmCodePresenter. It also starts the SMS retriever so an incoming code can fill the input by
 * itself. The presenter is attached to the activity as view and router in onStart and detached in
 * onStop. While attached it drives the texts, errors, resend countdown and the next screen through
 * the ConfirmCodeView and ConfirmCodeScreen callbacks.
 */
package ua.com.evrivel.uklondriver.features.profile.phonechange

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.ui.buttoncell.ButtonModuleCell
import app.ui.cells.MainDescriptionCell
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.common.StringUtils
import confirmcode.ConfirmCodeScreen
import confirmcode.ConfirmCodeView
import app.binding.TripleCellToolbarBinding
import app.dialog.ColoredDialogFragment.ColorSchema
import app.ui.inputfield.InputField
import java.math.BigDecimal
import locale.getFormattedStringSafe
import locale.getStringSafe
import app.logging2.Logger2
import drarodor.InflatingModuleCellAlt
import app.ui3.Launcher
import app.network.base.BaseNetworkActivity
import org.kodein.di.instance
import app.otp.OtpSmsRetriever
import payload.PaymentPayload
import sms.SmsRetrieverReceiver
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.dorlenex.DorleNexActivity
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoActivity
import app.ui2.ViewUtils

/**
 * Also acts as the OTP listener of its own SmsRetrieverReceiver, so retrieved SMS text goes into
 * the code field.
 */
class ConfirmCodeActivity : BaseNetworkActivity(), ConfirmCodeView, ConfirmCodeScreen,
    SmsRetrieverReceiver.OtpListener {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; setupViews
     * then fills its three cells and its button.
     */
    private val binding: TripleCellToolbarBinding by lazy {
        TripleCellToolbarBinding.inflate(layoutInflater)
    }

    /**
     * Resolved through Kodein; onCreate and onStart hand it the values read from the intent.
     */
    private val presenter: ConfirmCodePresenter by instance()

    /**
     * These four views are created in setupViews, so any callback touching them before setupViews
     * has run would hit an uninitialized lateinit.
     */
    private lateinit var tvConfirmCodeTitle: TextView
    private lateinit var tvConfirmCodeDescription: TextView
    private lateinit var btnResend: Button
    private lateinit var cetSubmitCode: InputField

    private lateinit var phoneToConfirm: String
    /**
     * Holds the current phone's confirmation code only when the payload is a ChangePhonePayload;
     * otherwise it stays null and is passed on as null.
     */
    private var extraPayload: String? = null
    private lateinit var confirmCodeState: ConfirmCodeState
    private var smsReceiver: SmsRetrieverReceiver? = null

    /**
     * Each edit clears the field's error status first, so an earlier error disappears as soon as
     * the user types again.
     */
    private val codeTextWatcher = object : InputField.TextChangedListener {
        override fun onTextUpdated(text: String) {
            cetSubmitCode.showStatus(InputField.Status2.NORMAL)
            presenter.onCodeChanged(text)
        }
    }

    /**
     * Registered at construction time, as the result API requires, and used by openSmsLimitScreen;
     * this screen closes only when the launched screen reports RESULT_OK, so any other result
     * leaves it open.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                finish()
            }
        }

    /**
     * Defaults give a normal screen: connection monitoring on and the back-logout not skipped.
     * Only applyRecoverPasswordFlags changes them.
     */
    private var dismissible = true
    private var backNavigable = false
    fun setBackNavigable(backNavigable: Boolean) {
        this.backNavigable = backNavigable
    }

    fun setDismissible(dismissible: Boolean) {
        this.dismissible = dismissible
    }

    /**
     * Defines whether on click back button logout should be performed.
     *
     * @return true if logout should be skipped
     */
    override val isLogoutSkipped: Boolean get() {
        return backNavigable
    }

    /**
     * Defines whether on no Internet connection dialog should be shown.
     *
     * @return true if connection monitor enabled
     */
    override val isConnectionMonitorEnabled: Boolean get() {
        return dismissible
    }

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flow is read before super.onCreate because applyRecoverPasswordFlags depends on it.
        // The getter properties must already return the recover-password values when the base
        // class is created. A missing or mistyped extra makes the !! throw a NullPointerException.
        @Suppress("DEPRECATION")
        confirmCodeState = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_CONFIRM_CODE_STATE, ConfirmCodeState::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_CONFIRM_CODE_STATE) as? ConfirmCodeState
        })!!
        applyRecoverPasswordFlags()

        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar(binding.toolbar, getStringSafe(R.string.apply_phone))

        setupViews()

        // When the phone extra is absent, finish() is called instead of assigning phoneToConfirm.
        intent.getStringExtra(EXTRA_PHONE_TO_CONFIRM)?.let {
            phoneToConfirm = it
        } ?: finish()

        @Suppress("DEPRECATION")
        val payload =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_PAYLOAD, PaymentPayload::class.java)
            } else {
                intent.getParcelableExtra<PaymentPayload>(EXTRA_PAYLOAD)
            }
        // Any other payload type, or no payload, leaves extraPayload null, while the presenter
        // still receives the raw payload.
        val changePhonePayload = payload as? PaymentPayload.ChangePhonePayload
        extraPayload = changePhonePayload?.currentPhoneConfirmCode
        presenter.paymentPayload = payload

        @Suppress("DEPRECATION")
        val navigationState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_NAVIGATION_STATE, NavigationState::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_NAVIGATION_STATE) as? NavigationState
        }
        // A missing navigation extra falls back to NONE, so the presenter never gets null.
        presenter.navigationState = navigationState ?: NavigationState.NONE

        // Starts listening for the SMS first, then creates the receiver and wires it to this
        // activity, then registers it. Registration needs smsReceiver to be non-null by this
        // point.
        OtpSmsRetriever(this).startRetriever()
        smsReceiver = SmsRetrieverReceiver().also {
            it.setListener(this)
        }
        registerOtpBroadcastReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the presenter's countdown so it no longer fires after the screen is gone.
        presenter.cancelTimer()

        // Unregisters before clearing the listener and dropping the reference, since unregistering
        // needs the same receiver instance that was registered.
        unregisterOtpBroadcastReceiver()
        smsReceiver?.clearListener()
        smsReceiver = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background attaches the presenter again and
        // repeats setup with the same phone and flow.
        presenter.attachView(this)
        presenter.attachRouter(this)
        presenter.setup(phoneToConfirm, confirmCodeState)
        // Assigned after setup, so it is not yet set while setup itself runs.
        presenter.currentPhoneConfirmCode = extraPayload
    }

    override fun onStop() {
        // Detaching before super.onStop means presenter callbacks stop reaching the views once the
        // screen is no longer visible.
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onStop()
    }

    private fun setupViews() {

        // The title and description views come from the MainDescriptionCell and are kept for the
        // show* callbacks to rewrite per flow.
        binding.cell2.run {
            setLeftBlock(InflatingModuleCellAlt(context))
            setMainBlock(MainDescriptionCell(context).apply {
                tvConfirmCodeTitle = mainTextView
                tvConfirmCodeDescription = description
            })
            setRightBlock(InflatingModuleCellAlt(context))
        }

        binding.cell1.run {
            setLeftBlock(InflatingModuleCellAlt(context))
            setMainBlock(InputField(context).apply {
                cetSubmitCode = this
                customEditText.apply {
                    this.hint = getStringSafe(R.string.confirm)
                    contentDescription = "Phone confirmation screen input field"
                    // Focuses the field and opens the keyboard right away, so the user can type
                    // the code without tapping.
                    requestFocus()
                }
                ViewUtils.showSoftKeyboard(customEditText, this@ConfirmCodeActivity)
                setInputType(InputField.InputType.INPUT_CODE)
                // Caps entry at MAX_CODE_LENGTH, which is 6 characters.
                setMaxInputLength(MAX_CODE_LENGTH)
                setTextChangedListener(codeTextWatcher)
            })
            setRightBlock(InflatingModuleCellAlt(context))
        }

        binding.cell3.run {
            setLeftBlock(InflatingModuleCellAlt(context))
            val buttonCell = ButtonModuleCell(context)
            buttonCell.button.run {
                // Clears any error on the code field before asking the presenter to send a new
                // code.
                this.setOnClickListener {
                    cetSubmitCode.showStatus(InputField.Status2.NORMAL)
                    presenter.requestCodeAgain()
                }
                contentDescription = "Phone confirmation screen send again button"
                // Kept so showResendCountdown and enableResendButton can switch this button's
                // enabled state and label.
                btnResend = this
            }
            setMainBlock(buttonCell)
            setRightBlock(InflatingModuleCellAlt(context))
        }

        binding.button.run {
            setOnClickListener {
                // Clears the field status before the presenter validates the code, so only the
                // error from this attempt is shown.
                cetSubmitCode.showStatus(InputField.Status2.NORMAL)
                presenter.onConfirmClicked()
            }
        }
    }

    private fun applyRecoverPasswordFlags() {
        // Only the recover-password flow changes the flags. Connection monitoring is turned off
        // and isLogoutSkipped becomes true.
        if (confirmCodeState == ConfirmCodeState.RECOVER_PASSWORD) {
            setDismissible(false)
            setBackNavigable(true)
        }
    }

    private fun registerOtpBroadcastReceiver() {
        Logger2.instance.logVerbose("OTP registerOtpBroadcastReceiver")
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 34 the receiver is registered as exported and guarded by
        // SmsRetriever.SEND_PERMISSION, so only a sender holding that permission can deliver the
        // broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                smsReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiverLegacy(intentFilter)
        }
    }

    // Before API 34 the receiver is registered without export flags
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerReceiverLegacy(intentFilter: IntentFilter) {
        // Used only below API 34, as chosen in registerOtpBroadcastReceiver.
        registerReceiver(smsReceiver, intentFilter)
    }

    private fun unregisterOtpBroadcastReceiver() {
        Logger2.instance.logVerbose("OTP unregisterOtpBroadcastReceiver")
        // Called from onDestroy to pair with the registration made in onCreate.
        unregisterReceiver(smsReceiver)
    }

    // Appends the phone number to the text and colors the number
    private fun highlightPhoneNumber(text: String, phoneNumber: String): SpannableString {
        // The span skips the joining space. For example, text "abc" and phone "123" give "abc
        // 123", and the color covers offsets 4 to 7, which is exactly "123".
        val styledDescription = SpannableString("$text $phoneNumber")
        styledDescription.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.phone_highlight)),
            text.length + 1,
            styledDescription.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return styledDescription
    }

    override fun onCodeConfirmed(currentPhoneConfirmCode: String) {
        // Moves on to the phone change screen with the confirmed code and removes this screen from
        // the back stack.
        Launcher.openChangePhone(this, currentPhoneConfirmCode)
        finish()
    }

    override fun onWalletOpened(walletId: String) {
        Launcher.startWalletDetailsActivity(this, walletId)
        finish()
    }

    override fun finishAfterSuccess() {
        // Opens the main screen with forcedReset and closes this one; openHomeAfterPayment below
        // does the same.
        Launcher.startMainActivity(this, forcedReset = true)
        finish()
    }

    override fun openHomeAfterPayment() {
        Launcher.startMainActivity(this, forcedReset = true)
        finish()
    }

    override fun openSmsLimitScreen() {
        // Launched through resultLauncher, so this screen closes only if that screen returns
        // RESULT_OK.
        Launcher.openDorleNex(
            this,
            DorleNexActivity.FinishType.FINISH_WITH_RESULT,
            resultLauncher
        )
    }

    override fun showNoNetworkDialog2() {
        // All four network dialogs use the red color schema and differ only in their title and
        // message strings.
        showMessageDialog(
            title = getStringSafe(R.string.no_connection),
            message = getStringSafe(R.string.repeat_check_and_retry),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showConnectionErrorDialog() {
        showMessageDialog(
            title = getStringSafe(R.string.connection_error),
            message = getStringSafe(R.string.repeat_check_and_retry),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showTimeoutDialog() {
        showMessageDialog(
            title = getStringSafe(R.string.timeout),
            message = getStringSafe(R.string.timeoutDelayedServer),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showServerErrorDialog() {
        showMessageDialog(
            title = getStringSafe(R.string.server_error),
            message = getStringSafe(R.string.repeat_check_and_retry),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showEmptyCodeError() {
        // Each error callback puts the field into ERROR status with its own message; typing or
        // pressing either button resets the status to NORMAL.
        cetSubmitCode.showStatus(InputField.Status2.ERROR, getStringSafe(R.string.noCode))
    }

    override fun showWrongCodeError() {
        cetSubmitCode.showStatus(InputField.Status2.ERROR, getStringSafe(R.string.wrongCode))
    }

    override fun showCodeError() {
        cetSubmitCode.showStatus(InputField.Status2.ERROR, getStringSafe(R.string.code_error))
    }

    override fun showIncorrectCodeError() {
        cetSubmitCode.showStatus(InputField.Status2.ERROR, getStringSafe(R.string.incorrect_code))
    }

    override fun showExpiredCodeError() {
        cetSubmitCode.showStatus(InputField.Status2.ERROR, getStringSafe(R.string.expiredCode))
    }

    /**
     * Each of these four callbacks sets the title for its flow and appends the highlighted number
     * to the description.
     */
    override fun showPhoneChangeCodeSent(phoneNumber: String) {
        tvConfirmCodeTitle.text = getStringSafe(R.string.apply_phone)
        val styledDescription =
            highlightPhoneNumber(getStringSafe(R.string.accept_code), phoneNumber)
        tvConfirmCodeDescription.text = styledDescription
    }

    override fun showPhoneChangeFailed(phoneNumber: String) {
        tvConfirmCodeTitle.text = getStringSafe(R.string.wrong_number_hint)
        tvConfirmCodeDescription.text = getStringSafe(R.string.wrong_number_hint_description)
        // Only the title, the description and the confirm button label change here; the
        // phoneNumber parameter is not used.
        binding.button.text = getStringSafe(R.string.submit)
    }

    override fun showEmailCodeSent(phoneNumber: String) {
        tvConfirmCodeTitle.text = getStringSafe(R.string.change_email_title)
        val styledDescription =
            highlightPhoneNumber(getStringSafe(R.string.change_email_description), phoneNumber)
        tvConfirmCodeDescription.text = styledDescription
    }

    override fun showCurrentPhoneCodeSent(phoneNumber: String) {
        tvConfirmCodeTitle.text = getStringSafe(R.string.old_number_hint)
        val styledDescription =
            highlightPhoneNumber(getStringSafe(R.string.old_number_hint_description), phoneNumber)
        tvConfirmCodeDescription.text = styledDescription
    }

    override fun showCodeSentToPhone(phoneNumber: String) {
        tvConfirmCodeTitle.text = getStringSafe(R.string.payment)
        val styledDescription =
            highlightPhoneNumber(getStringSafe(R.string.accept_code), phoneNumber)
        tvConfirmCodeDescription.text = styledDescription

        // The payment flow also changes the confirm button's label to submit.
        binding.button.text = getStringSafe(R.string.submit)
    }

    override fun openPhoneChangeResult(phoneNumber: String, confirmCode: String) {
        // Unlike the other navigation callbacks, this one does not finish the screen.
        Launcher.openPhoneChangeResult(this, phoneNumber, confirmCode)
    }

    override fun openWalletScreen(walletId: String) {
        Launcher.startWithdrawFundsOptionsActivity(this, walletId)
        finish()
    }

    override fun openTorriVo(walletId: String, amountInCents: BigDecimal) {
        // Passes the amount in cents unchanged as the refill target, together with the wallet id.
        Launcher.startTorriVoActivity(
            this,
            TorriVoActivity.RefillTarget.Balance(
                refillAmountInCents = amountInCents,
                walletId = walletId
            )
        )
    }

    override fun showResendCountdown(countdown: Long) {
        btnResend.isEnabled = false
        // The button stays disabled while the countdown runs, and its label shows the remaining
        // value formatted into the sendAgain string.
        btnResend.text = getFormattedStringSafe(R.string.sendAgain, countdown)
    }

    override fun enableResendButton() {
        btnResend.isEnabled = true
        btnResend.text = getStringSafe(R.string.send_again)
    }

    /**
     * The whole SMS text goes through StringUtils.extractWordAfterColon, and the cursor moves to
     * the end of the result. Setting the text fires codeTextWatcher, so the presenter sees the
     * code as if it had been typed.
     */
    override fun onOtpReceived(message: String?) {
        Logger2.instance.logVerbose("OTP message received")
        cetSubmitCode.customEditText.apply {
            setText(StringUtils.extractWordAfterColon(message))
            setSelection(text.length)
        }
    }

    override fun disableResendButton() {
        binding.button.isEnabled = false
    }

    override fun enableConfirmButton() {
        binding.button.isEnabled = true
    }

    /**
     * Passed to the presenter in onCreate; NONE is also the value used when the intent has none.
     */
    enum class NavigationState {
        NONE,
        WITHDRAW_FUNDS,
        REFILL_CARD_OPTIONS,
        MAIN_SCREEN
    }

    /**
     * Chosen by the caller through the intent. RECOVER_PASSWORD is the only value this activity
     * checks itself; the rest go to the presenter.
     */
    enum class ConfirmCodeState {
        CURRENT_PHONE,
        NEW_PHONE,
        PAYMENT_CARD,
        RECOVER_PASSWORD,
        REPLENISHMENT_PAYME
    }

    companion object {
        /**
         * Intent extra keys that onCreate reads the flow, phone, payload and navigation state
         * from.
         */
        private const val EXTRA_CONFIRM_CODE_STATE = "extra_confirm_code_state"
        private const val EXTRA_PHONE_TO_CONFIRM = "extra_phone_to_confirm"
        private const val EXTRA_PAYLOAD = "EXTRA_PAYLOAD"
        private const val EXTRA_NAVIGATION_STATE = "EXTRA_NAVIGATION_STATE"
        /**
         * Maximum number of characters the code field accepts.
         */
        private const val MAX_CODE_LENGTH = 6
    }

}
