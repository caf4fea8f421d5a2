/*
 * Lets a courier enter a new phone number and sends it for verification by code. The screen is
 * opened with a code from an earlier confirmation of the current phone, and the activity cannot
 * run without it. On each start the activity attaches itself to the presenter and passes that code
 * on. As the number is typed, the digits without the dial code go to the presenter, which calls
 * back to enable or block submit. A tap on submit asks the presenter to send a verification code,
 * and the presenter can then open the confirmation screen in its NEW_PHONE state.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.phonechange

import android.os.Bundle
import app.analytics.impl.StringResources
import app.courier.navigation.CourierNavigator
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment
import app.locale.getStringSafe
import app.ui.cells.MainDescriptionCell
import app.ui2.ViewUtils
import courier.phonechange.CourierChangePhonePresenter
import courier.phonechange.CourierChangePhoneView
import drarodor.InflatingModuleCell
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.editable.phone.PhoneNumberInput
import ui.binding.PhoneInputBinding

class CourierChangePhoneActivity : BaseActivity(), CourierChangePhoneView {

    /**
     * Inflated on first use, which happens in onCreate through setContentView.
     */
    private val binding by lazy { PhoneInputBinding.inflate(layoutInflater) }

    private val presenter: CourierChangePhonePresenter by instance()

    /**
     * Set in onCreate from the intent extra and read in onStart; when the extra is missing the
     * activity finishes.
     */
    private lateinit var currentPhoneConfirmCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.widgetToolbar, getStringSafe(StringResources.courier_change_phone_title))
        setupViews()
        // When finish() is called inside onCreate, Android goes straight to onDestroy and skips
        // onStart, so the uninitialized lateinit field is never read.
        intent.getStringExtra(EXTRA_CURRENT_PHONE_CONFIRM_CODE)?.let {
            currentPhoneConfirmCode = it
        } ?: finish()
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before the code is passed on, so the presenter has a view when it
        // receives it; this repeats on every start because onStop detaches.
        presenter.attachView(this)
        presenter.setCurrentPhoneConfirmCode(currentPhoneConfirmCode)
    }

    override fun onStop() {
        presenter.detachView(this)
        super.onStop()
    }

    override fun showPaymentSystemPhone() {
        ViewUtils.setVisible(binding.txtTitle)
    }

    override fun showNewPhoneAccepted() {
        binding.actionButton.isEnabled = true
    }

    /** An invalid number, or the current one: submit is blocked and the field says why. */
    override fun showInvalidPhone() {
        binding.actionButton.isEnabled = false
        showInvalidPhoneError()
    }

    /**
     * Hands both the new number and the earlier current-phone code to the confirmation screen,
     * which uses NEW_PHONE to tell this step apart from confirming the current phone.
     */
    override fun showVerificationCodeScreen(newPhone: String, currentPhoneConfirmCode: String) {
        CourierNavigator.openConfirmCode(
            this,
            newPhone,
            CourierConfirmCodeActivity.ConfirmCodeState.NEW_PHONE,
            currentPhoneConfirmCode
        )
    }

    override fun showError() {
        showMessageDialog(
            getStringSafe(StringResources.error_dialog_message),
            getStringSafe(StringResources.courier_change_phone_error_title),
            colorSchema = ColoredDialogFragment.ColorSchema.RED
        )
    }

    /**
     * Network failures show the same red dialog as other errors.
     */
    override fun showNetworkError() = showError()

    private fun showInvalidPhoneError() {
        binding.inputPhoneView.setStatus(
            PhoneNumberInput.Status2.ERROR,
            getStringSafe(StringResources.input_error_invalid)
        )
    }

    /**
     * Shows the "rejected" text, unlike showInvalidPhoneError, which shows the "invalid" text.
     */
    override fun showGenericError() {
        binding.inputPhoneView.setStatus(
            PhoneNumberInput.Status2.ERROR,
            getStringSafe(StringResources.input_error_rejected)
        )
    }

    override fun close() {
        finish()
    }

    override fun showPhone(countryCode: String) {
        binding.inputPhoneView.setDialCode(countryCode)
    }

    private fun setupViews() {
        binding.errorCell.apply {
            setLeftBlock(InflatingModuleCell(context))
            setMainBlock(
                MainDescriptionCell(context).apply {
                    mainTextView.text = getStringSafe(StringResources.courier_change_phone_info_title)
                    description.text = getStringSafe(StringResources.courier_change_phone_info_description)
                }
            )
            setRightBlock(InflatingModuleCell(context))
        }
        binding.inputPhoneView.apply {
            setListener(phoneInputListener)
            // The dial code comes only from showPhone. Tapping it leaves the screen instead of
            // changing it.
            setCanChangeDial(false)
        }
        // Clears any error first, so a stale message does not stay while the presenter handles the
        // new request.
        binding.actionButton.setOnClickListener {
            binding.inputPhoneView.setStatus(PhoneNumberInput.Status2.NORMAL)
            presenter.sendVerificationCodeIfPresent()
        }
    }

    private val phoneInputListener = object : PhoneNumberInput.Listener {
        // Each edit clears the error and passes on only the local part, because the dial code is
        // set separately through showPhone.
        override fun onNumberChanged(phoneWithoutDial: String) {
            binding.inputPhoneView.setStatus(PhoneNumberInput.Status2.NORMAL)
            presenter.phoneNumberWithoutCountryCodeChanging(phoneWithoutDial)
        }

        override fun onDialCodeClick() {
            navigateBack()
        }
    }

    private fun navigateBack() {
        finish()
    }

    companion object {
        private const val EXTRA_CURRENT_PHONE_CONFIRM_CODE = "extra_current_phone_confirm_code"
    }

}
