/*
 * Shows the user's current phone number and lets them either request a confirmation code for it or
 * report that they no longer have access to it. Button taps go to the presenter, which answers
 * through the view callbacks with an error dialog, a bottom sheet of contact numbers to dial, or
 * navigation to code entry for the current number. The presenter is attached only between onStart
 * and onStop, so its callbacks arrive only while the activity is visible. One field tracks the
 * open bottom sheet, so a new list or a pause dismisses the old one.
 */
package ua.com.evrivel.uklondriver.features.profile.phonechange.confirm

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding.ToolbarActionsBinding
import app.dialog.ColoredDialogFragment
import locale.getStringSafe
import app.ui3.Launcher
import app.network.base.BaseNetworkActivity
import org.kodein.di.instance
import payload.StartConfirmCodeModel
import phonechange2.ConfirmCurrentPhonePresenter
import phonechange2.ConfirmCurrentPhoneView
import app.sheet.BottomSheetList
import transitions.applyFinishTransition
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity

class ConfirmCurrentPhoneActivity : BaseNetworkActivity(), ConfirmCurrentPhoneView {

    private val presenter: ConfirmCurrentPhonePresenter by instance()

    private val binding: ToolbarActionsBinding by lazy { ToolbarActionsBinding.inflate(layoutInflater) }

    /**
     * Kept so the sheet can be dismissed on pause or when a new list replaces it.
     */
    private var currentDialog: BottomSheetList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, getStringSafe(R.string.profile_change_phone))

        // Without a phone number there is nothing to confirm, so the screen closes
        intent.getStringExtra("extra_current_phone_number")?.let { phone ->
            showCurrentPhone(phone)
            // The primary button reports no access to the number, and the secondary one asks for a
            // code to be sent to it.
            binding.primaryButton.setOnClickListener { onCancelClick() }
            binding.secondaryButton.setOnClickListener { onResendClick(phone) }
        } ?: finish()
    }

    override fun onPause() {
        // The field is not cleared after dismissing, so a later dismiss call reaches the same
        // instance.
        currentDialog?.dismiss()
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

    override fun finish() {
        super.finish()
        // The transition applies to every close, including the early finish in onCreate when no
        // number was passed.
        applyFinishTransition()
    }

    override fun showNoConnectionError() {
        showMessageDialog(
            message = getStringSafe(R.string.profile_phone_number_change_failed),
            title = getStringSafe(R.string.dialog_error_title),
        )
    }

    override fun showError(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        showMessageDialog(
            message = getStringSafe(messageRes),
            title = getStringSafe(titleRes),
            colorSchema = ColoredDialogFragment.ColorSchema.RED,
        )
    }

    override fun showPhoneNumbers(contacts: List<String>) {
        // Any earlier sheet is dismissed first, so at most one list is open.
        currentDialog?.dismiss()
        BottomSheetList(
            headerTitle = getStringSafe(R.string.profile_confirm_phone_number_dialog_title),
            items = contacts,
            clickListener = { phoneNumber ->
                currentDialog?.dismiss()
                Launcher.dialPhone(this, phoneNumber)
            },
        ).also {
            currentDialog = it
            it.show(supportFragmentManager, null)
        }
    }

    override fun showConfirmedPhone(currentPhone: String) {
        Launcher.openConfirmCode(
            this,
            StartConfirmCodeModel(currentPhone, ConfirmCodeActivity.ConfirmCodeState.CURRENT_PHONE),
        )
    }

    private fun showCurrentPhone(phone: String) {
        val subtitleMsg = getStringSafe(R.string.profile_confirm_phone_number)
        val message = "$subtitleMsg $phone"
        val spannable = SpannableString(message)
        // The span starts after the subtitle and the joining space. For a 10-character subtitle
        // the colour covers indices 11 to the end, which is only the phone number.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)),
            subtitleMsg.length + 1,
            message.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.subtitle.text = spannable
    }

    private fun onCancelClick() {
        presenter.noAccessToPhoneNumber()
    }

    private fun onResendClick(phone: String) {
        presenter.sendConfirmationCode(phone)
    }

    companion object
}
