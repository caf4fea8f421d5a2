/*
 * Drives the screen where a driver types a new phone number while changing their phone. The
 * confirm code for the current phone comes from the launching intent, and the activity closes if
 * it is absent. The presenter is attached in onStart and detached in onStop, and it gets the code
 * again after each attach. Number edits and submit taps go to the presenter, which answers through
 * the view methods: it toggles the submit button, sets input errors, shows dialogs or the phone
 * list, and opens the confirm-code screen for the new number.
 */
package ua.com.evrivel.uklondriver.features.profile.phonechange

import android.os.Bundle
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment.ColorSchema
import app.ui.cells.MainDescriptionCell
import profile.phonechange.ChangePhonePresenter
import changephone.ChangePhoneView
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import org.kodein.di.instance
import app.binding.PhoneNumberBinding
import locale.getStringSafe
import drarodor.InflatingModuleCellAlt
import app.ui3.Launcher
import payload.PaymentPayload
import payload.StartConfirmCodeModel
import app.sheet.BottomSheetList
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.editable.phone.PhoneNumberInput
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.editable.phone.PhoneNumberInput.Status2.ERROR
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.editable.phone.PhoneNumberInput.Status2.NORMAL
import views.show

class ChangePhoneActivity : BaseActivity(), ChangePhoneView {
  val toolbarEnabled: Boolean = true

  private val binding by lazy { PhoneNumberBinding.inflate(layoutInflater) }
  private val presenter: ChangePhonePresenter by instance()

  /**
   * Set only in onCreate from the intent extra and read in onStart, so it must be assigned before
   * the first start.
   */
  private lateinit var currentPhoneConfirmCode: String
  /**
   * Kept so that a repeated showConfirmDialog call dismisses the dialog already shown instead of
   * stacking a second one.
   */
  private var confirmDialog: RequestDialogFragment? = null
  /**
   * Kept for the same reason as confirmDialog, and also so the item click can close the sheet it
   * came from.
   */
  private var phoneListSheet: BottomSheetList? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setupToolbar(binding.toolbar, getStringSafe(R.string.change_phone_title))
    initViews()

    // Android skips onStart when finish() is called inside onCreate, so the lateinit field is not
    // read when the extra is missing.
    intent.getStringExtra(EXTRA_CURRENT_PHONE_CONFIRM_CODE)?.let {
      currentPhoneConfirmCode = it
    } ?: finish()

    binding.phoneInput.focusNumberInput()
  }

  override fun onStart() {
    super.onStart()

    presenter.attachView(this)
    // Sent on every start, after attachView, so the presenter has the code each time the view is
    // attached again.
    presenter.setConfirmCode(currentPhoneConfirmCode)
  }

  override fun onStop() {
    // Detaching comes before super.onStop so no view callbacks arrive once the activity is
    // stopping.
    presenter.detachView(this)

    super.onStop()
  }

  override fun showWarning() = binding.titleText.show()

  override fun disableSubmitButton() = binding.submitButton.setEnabled(false)

  override fun enableSubmitButton() = binding.submitButton.setEnabled(true)

  /**
   * The parameter shadows the field, so the payload carries the code supplied by the presenter.
   */
  override fun openConfirmCode(newPhone: String, currentPhoneConfirmCode: String) {
    Launcher.openConfirmCode(
      this,
      StartConfirmCodeModel(
        newPhone,
        ConfirmCodeActivity.ConfirmCodeState.NEW_PHONE,
        PaymentPayload.ChangePhonePayload(currentPhoneConfirmCode)
      ),
    )
  }

  override fun close() = finish()

  override fun showConfirmDialog() {
    confirmDialog?.dismiss()
    createDialog(
      title = getStringSafe(R.string.something_wrong_title),
      description = getStringSafe(R.string.something_wrong_subtitle),
      colorSchema = ColorSchema.RED,
      confirmationText = getStringSafe(R.string.button_write_to_support),
      cancellationText = getStringSafe(R.string.button_close),
      onPrimaryClick = { presenter.onContactSupportClicked() },
    ).also {
      it.showIfNotAdded(supportFragmentManager)
      confirmDialog = it
    }
  }

  override fun showInvalidPhoneError(): Unit =
    binding.phoneInput.setStatus(ERROR, getStringSafe(R.string.phone_invalid_error_message))

  override fun showPhoneInUseDialog() =
    showColoredDialog(
      message = getStringSafe(R.string.phone_invalid_error_title),
      title = getStringSafe(R.string.something_wrong_title),
      colorSchema = ColorSchema.RED,
    )


  override fun showNetworkError(): Unit =
    binding.phoneInput.setStatus(ERROR, getStringSafe(R.string.field_input_network_error_message))

  override fun resetPhoneInput()= binding.phoneInput.setStatus(NORMAL)

  override fun setCountryCode(countryCode: String) = binding.phoneInput.setDialCode(countryCode)

  override fun showPhoneChoices(phones: List<String>) {
    phoneListSheet?.dismiss()
    // A tap on an item closes the sheet first and then starts a call to the chosen number.
    phoneListSheet = BottomSheetList(
      headerTitle = getStringSafe(R.string.call_choose_number_title),
      items = phones,
      clickListener = { phone ->
        phoneListSheet?.dismiss()
        Launcher.callPhone(this, phone)
      },
    ).also {
      it.show(supportFragmentManager, null)
    }
  }

  override fun showCodeError(): Unit =
    binding.phoneInput.setStatus(ERROR, getStringSafe(R.string.field_input_promo_code_invalid_message))

  private fun initViews() {
    binding.cellView.run {
      setLeftBlock(InflatingModuleCellAlt(context))
      setMainBlock(MainDescriptionCell(context).apply {
        mainTextView.setText(getStringSafe(R.string.change_phone_attention_title))
        description.setText(getStringSafe(R.string.change_phone_attention_subtitle))
      })
      setRightBlock(InflatingModuleCellAlt(context))
    }

    binding.phoneInput.setListener(phoneInputListener)
    binding.phoneInput.setCanChangeDial(false)

    binding.submitButton.setOnClickListener {
      // Any old error on the input is cleared before the check, so only a new result can set a
      // status.
      binding.phoneInput.setStatus(NORMAL)
      presenter.checkPhoneChangeAvailability()
    }
  }

  private val phoneInputListener = object : PhoneNumberInput.Listener {
    override fun onDialCodeClick() = openHelp()

    override fun onNumberChanged(phoneWithoutDial: String) {
      // Each edit resets the error state and passes the presenter the digits without the dial
      // code.
      binding.phoneInput.setStatus(NORMAL)
      presenter.onPhoneNumberChanged(phoneWithoutDial)
    }
  }

  private fun openHelp() = Launcher.startChooseDialCodeActivity(this)

  companion object {
    // Key of the intent extra that carries the current phone's confirm code, read once in
    // onCreate.
    private const val EXTRA_CURRENT_PHONE_CONFIRM_CODE = "extra_current_phone_confirm_code"
  }
}
