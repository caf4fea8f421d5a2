/*
 * Confirms a one-time code for either the courier's current phone or a new one, depending on the
 * ConfirmCodeState passed in the intent. onCreate reads the state, the phone to confirm and an
 * optional code from an earlier current-phone confirmation, and it starts the SMS retriever and
 * registers a receiver whose OTP callback fills in the input field. Typed text, submit and resend
 * taps go to the presenter, which calls back to run the resend countdown, toggle submit, show
 * field errors and navigate. A confirmed current phone leads to the change-phone screen, which
 * carries the code forward, while openMainScreen clears the stack back to the main screen. The
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.phonechange

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics.impl.ColorRes2
import app.analytics.impl.StringResources
import app.common.StringUtils
import app.courier.navigation.CourierNavigator
import app.dialog.ColoredDialogFragment
import app.locale.getFormattedStringSafe
import app.locale.getStringSafe
import app.logging2.Logger2
import app.network.base.BaseNetworkActivity
import app.otp.OtpSmsRetriever
import app.ui.buttoncell.ButtonModuleCell
import app.ui.cells.MainDescriptionCell
import app.ui.inputfield.InputField
import app.ui2.ViewUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import drarodor.InflatingModuleCell
import org.kodein.di.instance
import sms.SmsRetrieverReceiver
import ui.binding.ThreeCellsBinding

class CourierConfirmCodeActivity : BaseNetworkActivity(), CourierConfirmCodeView, SmsRetrieverReceiver.OtpListener {

    private val binding by lazy { ThreeCellsBinding.inflate(layoutInflater) }

    private val presenter: CourierConfirmCodePresenter by instance()

    /**
     * These four views are created in setupViews, which onCreate calls, so they are set before the
     * presenter attaches in onStart.
     */
    private lateinit var btnResend: Button
    private lateinit var tvConfirmCodeTitle: TextView
    private lateinit var tvConfirmCodeDescription: TextView
    private lateinit var cetSubmitCode: InputField

    private lateinit var phoneToConfirm: String
    private var currentPhoneConfirmCode: String? = null
    /**
     * Required: the !! below throws if the intent has no state extra.
     */
    private lateinit var confirmCodeState: ConfirmCodeState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // API 33 and later offer a typed getSerializableExtra; older versions use the untyped
        // overload, and a value of the wrong type becomes null through the safe cast.
        confirmCodeState = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_CONFIRM_CODE_STATE, ConfirmCodeState::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_CONFIRM_CODE_STATE) as? ConfirmCodeState
        })!!
        setupToolbar(
            binding.topNavigationBar,
            getStringSafe(StringResources.courier_confirm_code_title)
        )
        setupViews()
        // A missing phone only calls finish(), and the rest of onCreate still runs; Android then
        // skips onStart, so the uninitialized phoneToConfirm is never read.
        intent.getStringExtra(EXTRA_PHONE_TO_CONFIRM)?.let {
            phoneToConfirm = it
        } ?: finish()
        // May be null; the change-phone screen always supplies one when it opens this screen as
        // NEW_PHONE.
        currentPhoneConfirmCode = intent.getStringExtra(EXTRA_CURRENT_PHONE_CONFIRM_CODE)
        // The retriever is started before the receiver is registered, and its SMS_RETRIEVED
        // broadcast then reaches onOtpReceived through the listener.
        OtpSmsRetriever(this).startRetriever()
        smsReceiver = SmsRetrieverReceiver().apply {
            setListener(this@CourierConfirmCodeActivity)
        }
        registerSmsReceiver()
    }

    /**
     * Its initializer runs when the object is built, before onCreate, so the receiver assigned in
     * onCreate is not overwritten.
     */
    private var smsReceiver: SmsRetrieverReceiver? = null

    /**
     * The receiver is unregistered, its listener is cleared and the reference is dropped, so a
     * late broadcast cannot reach the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterSmsReceiver()
        smsReceiver?.clearListener()
        smsReceiver = null
    }

    private fun unregisterSmsReceiver() {
        unregisterReceiver(smsReceiver)
    }

    /**
     * The view is attached before initialize and setCurrentPhone, and all three run again on every
     * start because onStop detaches the view.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.initialize(phoneToConfirm, confirmCodeState)
        presenter.setCurrentPhone(currentPhoneConfirmCode)
    }

    override fun onStop() {
        presenter.detachView(this)
        super.onStop()
    }

    /**
     * The button stays disabled while the countdown runs, and each call replaces the label with
     * the seconds left; enableResend restores it.
     */
    override fun startResendTimer(remainingSeconds: Long) {
        btnResend.apply {
            isEnabled = false
            text = getFormattedStringSafe(
                StringResources.confirm_code_resend_countdown,
                remainingSeconds
            )
        }
    }

    override fun enableResend() {
        btnResend.apply {
            isEnabled = true
            text = getStringSafe(StringResources.confirm_code_resend)
        }
    }

    override fun disableSubmit() {
        binding.auxiliaryButton.isEnabled = false
    }

    override fun enableSubmit() {
        binding.auxiliaryButton.isEnabled = true
    }

    override fun showCodeEmptyError() {
        cetSubmitCode.showStatus(
            InputField.Status2.ERROR,
            getStringSafe(StringResources.confirm_code_empty_error)
        )
    }

    override fun showCodeExpiredError() {
        cetSubmitCode.showStatus(
            InputField.Status2.ERROR,
            getStringSafe(StringResources.confirm_code_expired_error)
        )
    }

    override fun showCodeMismatchError() {
        cetSubmitCode.showStatus(
            InputField.Status2.ERROR,
            getStringSafe(StringResources.input_error_rejected)
        )
    }

    override fun showInvalidCodeError() {
        cetSubmitCode.showStatus(
            InputField.Status2.ERROR,
            getStringSafe(StringResources.input_error_invalid)
        )
    }

    override fun close() {
        finish()
    }

    /**
     * Clears the back stack through the navigator and then closes this screen as well.
     */
    override fun openMainScreen() {
        CourierNavigator.openMainCleared(this)
        finish()
    }

    /**
     * Receives the code from confirming the current phone, opens the change-phone screen with it
     * and removes this screen from the back stack.
     */
    override fun onCodeConfirmed(currentPhoneConfirmCode: String) {
        CourierNavigator.openChangePhone(this, currentPhoneConfirmCode)
        finish()
    }

    override val isLogoutSkipped: Boolean = true
    override val isConnectionMonitorEnabled: Boolean = false

    override fun showErrorDialog() {
        showMessageDialog(
            getStringSafe(StringResources.error_dialog_message),
            getStringSafe(StringResources.courier_confirm_code_error_title),
            colorSchema = ColoredDialogFragment.ColorSchema.RED
        )
    }

    /**
     * Both hint methods set the title and color the number by using buildPhoneMessage.
     */
    override fun showNewPhoneHint(phoneNumber: String) {
        tvConfirmCodeTitle.text = getStringSafe(StringResources.confirm_new_phone_title)
        val descriptionText = buildPhoneMessage(getStringSafe(StringResources.confirm_new_phone_description), phoneNumber)
        tvConfirmCodeDescription.text = descriptionText
    }

    override fun showCurrentPhoneHint(phoneNumber: String) {
        tvConfirmCodeTitle.text = getStringSafe(StringResources.confirm_current_phone_title)
        val descriptionText = buildPhoneMessage(getStringSafe(StringResources.confirm_current_phone_description), phoneNumber)
        tvConfirmCodeDescription.text = descriptionText
    }

    private fun setupViews() {
        binding.cellModuleTwo.apply {
            setLeftBlock(InflatingModuleCell(context))
            setMainBlock(
                MainDescriptionCell(context).apply {
                    tvConfirmCodeTitle = mainTextView
                    tvConfirmCodeDescription = description
                }
            )
            setRightBlock(InflatingModuleCell(context))
        }
        binding.cellModuleOne.apply {
            setLeftBlock(InflatingModuleCell(context))
            setMainBlock(
                InputField(context).also {
                    cetSubmitCode = it
                    it.customEditText.apply {
                        hint = getStringSafe(StringResources.confirm_code_hint)
                        contentDescription = "Phone confirmation screen input field"
                        requestFocus()
                        ViewUtils.showSoftKeyboard(this, this@CourierConfirmCodeActivity)
                    }
                    it.setInputType(InputField.InputType.INPUT_CODE)
                    // The field accepts at most 6 characters.
                    it.setMaxInputLength(6)
                    it.setTextChangedListener(codeTextListener)
                }
            )
            setRightBlock(InflatingModuleCell(context))
        }
        // The third cell holds the resend button, whose reference is kept for the timer methods;
        // the let returns the cell itself to setMainBlock.
        binding.cellModuleThree.apply {
            setLeftBlock(InflatingModuleCell(context))
            setMainBlock(
                ButtonModuleCell(context).let { buttonCell ->
                    btnResend = buttonCell.button.also {
                        it.setOnClickListener {
                            cetSubmitCode.showStatus(InputField.Status2.NORMAL)
                            presenter.requestCodeAgain()
                        }
                        it.contentDescription = "Phone confirmation screen send again button"
                    }
                    buttonCell
                }
            )
            setRightBlock(InflatingModuleCell(context))
        }
        // The auxiliary button acts as submit, and it clears any error before the presenter checks
        // the code.
        binding.auxiliaryButton.setOnClickListener {
            cetSubmitCode.showStatus(InputField.Status2.NORMAL)
            presenter.confirmCode()
        }
    }

    // Colors the phone number that follows the prefix and a space
    private fun buildPhoneMessage(prefix: String, phoneNumber: String): SpannableString {
        // For example, with a 12-character prefix the span runs from index 13, just past the
        // space, to the end of the text, so only the number is colored.
        val text = "$prefix $phoneNumber"
        return SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@CourierConfirmCodeActivity, ColorRes2.phone_number_highlight)),
                prefix.length + 1,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onOtpReceived(message: String?) {
        Logger2.log("OTP message received")
        cetSubmitCode.customEditText.apply {
            // The field gets the word that StringUtils.extractWordAfterColon takes from the SMS
            // text.
            setText(StringUtils.extractWordAfterColon(message))
            // Moves the cursor after the inserted code.
            setSelection(text.length)
        }
    }

    private val codeTextListener = object : InputField.TextChangedListener {
        override fun onTextUpdated(text: String) {
            cetSubmitCode.showStatus(InputField.Status2.NORMAL)
            presenter.onCodeChanged(text)
        }
    }

    private fun registerSmsReceiver() {
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Android 14 and later require an explicit export flag for this kind of registration. The
        // broadcast comes from outside the app, so the receiver is exported, and SEND_PERMISSION
        // limits which senders can deliver it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                smsReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            @SuppressLint("UnspecifiedRegisterReceiverFlag")
            registerReceiver(smsReceiver, filter)
        }
    }

    companion object {
        private const val EXTRA_CONFIRM_CODE_STATE = "extra_confirm_code_state"
        private const val EXTRA_PHONE_TO_CONFIRM = "extra_phone_to_confirm"
        private const val EXTRA_CURRENT_PHONE_CONFIRM_CODE = "extra_current_phone_confirm_code"
    }

    /**
     * CURRENT_PHONE confirms the number the courier has now, and NEW_PHONE confirms the
     * replacement number entered on the change-phone screen.
     */
    enum class ConfirmCodeState {
        CURRENT_PHONE, NEW_PHONE
    }

}
