/*
 * Shows the courier's current phone number, with the number coloured, and offers two actions:
 * sending a confirmation code to that number, or reporting that the number is no longer reachable.
 * Button clicks only forward to the presenter. The presenter answers through the view callbacks:
 * it opens the code-entry screen, shows a sheet of support contacts, or shows an error dialog. The
 * presenter is attached in onStart and detached in onStop, so those callbacks reach this screen
 * only while it is visible.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.phonechange.confirm

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.dialog.ColoredDialogFragment
import ui.binding.TwoButtonsBinding
import locale.getLocalizedString
import app.courier.navigation.CourierNavigator
import app.network.base.BaseNetworkActivity
import org.kodein.di.instance
import phonechange.ConfirmCurrentPhoneView
import phonechange.CourierConfirmCurrentPhonePresenter
import resources.R
import app.sheet.BottomSheetList
import transitions.finishTransition
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.phonechange.CourierConfirmCodeActivity

class CourierConfirmCurrentPhoneActivity : BaseNetworkActivity(), ConfirmCurrentPhoneView {

    /**
     * Lazy, so the layout is inflated on first use in onCreate, right before setContentView.
     */
    private val binding by lazy { TwoButtonsBinding.inflate(layoutInflater) }
    private val presenter: CourierConfirmCurrentPhonePresenter by instance()

    /**
     * Holds the open contacts sheet so it can be dismissed before a new one is shown and when the
     * screen pauses; it is null until contacts are first shown.
     */
    private var phoneChooser: BottomSheetList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getLocalizedString(R.string.profile_screen_button_change_phone))
        // Without the number extra the screen has nothing to confirm, so it closes, and the return
        // leaves onCreate before any click listener is set.
        val currentPhoneNumber = intent.getStringExtra("extra_current_phone_number") ?: run {
            finish()
            return
        }
        showCurrentPhone(currentPhoneNumber)
        binding.firstButton.setOnClickListener(this::onChangeButtonClicked)
        binding.secondButton.setOnClickListener { onCurrentPhoneClicked(currentPhoneNumber, it) }
    }

    override fun finish() {
        super.finish()
        finishTransition()
    }

    override fun onPause() {
        // Dismissed before super.onPause so the sheet is not left open behind another screen.
        phoneChooser?.dismiss()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView(this)
        super.onStop()
    }

    private fun showCurrentPhone(currentPhone: String) {
        val sequence = getLocalizedString(R.string.profile_screen_text_current_phone)
        val textWithPhone = SpannableString("$sequence $currentPhone")
        // The extra 1 skips the space placed between the label and the number. For a 13-character
        // label, the span runs from index 14 to the end and covers only the number.
        val start = sequence.length + 1
        val end = textWithPhone.length
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_primary))

        textWithPhone.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.firstText.text = textWithPhone
    }

    private fun onChangeButtonClicked(view: View) {
        presenter.noAccessToPhoneNumber()
    }

    private fun onCurrentPhoneClicked(phone: String, view: View) {
        presenter.sendConfirmationCode(phone)
    }

    /**
     * The presenter calls this once the code has been requested. It opens the code screen in
     * CURRENT_PHONE mode for that number.
     */
    override fun showPhone(currentPhone: String) {
        CourierNavigator.openConfirmCode(
            this,
            currentPhone,
            CourierConfirmCodeActivity.ConfirmCodeState.CURRENT_PHONE,
            null,
        )
    }

    override fun showContacts(contacts: List<String>) {
        // Any sheet that is already open is closed first, so repeated calls replace the sheet
        // instead of stacking a second one.
        phoneChooser?.dismiss()
        // Tapping an entry closes the sheet and passes the chosen string to openBrowserUrl.
        phoneChooser = BottomSheetList(
            getLocalizedString(R.string.common_call_support),
            contacts
        ) { phoneChooser?.dismiss(); launcherProvider.openBrowserUrl(this, it) }
        phoneChooser?.show(supportFragmentManager, null)
    }

    /**
     * Uses the red colour scheme to set the call-centre message apart from the plain network error
     * below.
     */
    override fun showCallCenterError() {
        showMessageDialog(
            getLocalizedString(R.string.common_dialog_call_center),
            getLocalizedString(R.string.common_dialog_ok),
            colorSchema = ColoredDialogFragment.ColorSchema.RED
        )
    }

    override fun showNetworkError() {
        showMessageDialog(
            getLocalizedString(R.string.common_error_connection),
            getLocalizedString(R.string.common_dialog_ok)
        )
    }

    companion object ConfirmCurrentPhoneCompanion
}
