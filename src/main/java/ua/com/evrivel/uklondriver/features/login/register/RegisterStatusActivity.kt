/*
 * Shows a registration status screen for an AuthResult passed in the launch intent. onCreate first
 * sets up link handling on the two text views, then picks a layout by activation status. Draft or
 * viewed shows a button to the partner site. Rejected and in-progress show a description whose
 * trailing link opens a bottom sheet of support phones, plus a login link. The presenter holds
 * this activity as its router from onStart to onStop, and the login link goes through it and ends
 * in finish().
 */
package ua.com.evrivel.uklondriver.features.login.register

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import kotlinx.android.synthetic.main.activity_register_status.*
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.domain.models.auth.AuthResult
import app.dialog.BaseActivity
import app.ui3.Launcher
import ua.com.evrivel.uklondriver.utils.locale.getStringL
import ua.com.evrivel.uklondriver.views.ListBottomSheetDialogFragment

class RegisterStatusActivity : BaseActivity(), RegisterStatusRouter {

    private val layoutId = R.layout.activity_register_status
    private val presenter: RegisterStatusPresenter by instance()

    /**
     * Reported to BaseActivity through the overrides below: connection-state subscription is off
     * and the screen counts as a login activity.
     */
    private var subscribeToConnectionState = false
    private val isLoginActivity = true

    /**
     * Kept so that one support sheet is shown at a time and any open sheet can be closed on pause.
     */
    private var contactSupportDialog: ListBottomSheetDialogFragment? = null

    override fun getLayoutId() = layoutId

    override fun isNeedToSubscribeToConnectionState() = subscribeToConnectionState

    override fun isLoginActivity(): Boolean = isLoginActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLinks()
        showStatus(readAuthResult())
    }

    override fun onPause() {
        contactSupportDialog?.dismiss()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        presenter.takeRouter(this)
    }

    override fun onStop() {
        presenter.dropRouter(this)
        super.onStop()
    }

    override fun goToLogin() {
        finish()
    }

    private fun showStatus(result: AuthResult) {
        // Checked in order, so draft or viewed wins over rejected, and every other status, unknown
        // ones included, gets the in-progress layout.
        when {
            result.activationStatus.isDraftOrViewed -> {
                ivStatus.setImageResource(R.drawable.ic_cancel_order_dialog)
                tvTitle.text = getStringL(R.string.register_status_draft_or_viewed_title)
                tvDescription.text = getStringL(R.string.register_status_draft_or_viewed_description)

                // Only this branch shows the button; the other two reveal the login link instead.
                btnGoToApplication.visibility = View.VISIBLE
                btnGoToApplication.setOnClickListener { openPartnerSite(it) }
            }
            result.activationStatus.isRejected -> {
                ivStatus.setImageResource(R.drawable.ic_cancel_order_dialog)
                tvTitle.text = getStringL(R.string.register_status_rejected)
                tvDescription.text = buildDescriptionText(result, result.phones, RejectedPhonesListener())

                tvEnterLogin.visibility = View.VISIBLE
            }
            else -> {
                ivStatus.setImageResource(R.drawable.ic_register_status)
                tvTitle.setText(R.string.register_status_in_progress)
                tvDescription.text = buildDescriptionText(result, result.phones, InProgressPhonesListener())

                tvEnterLogin.visibility = View.VISIBLE
            }
        }
    }

    private fun setupLinks() {
        // LinkMovementMethod is what delivers taps to ClickableSpan.onClick; the transparent
        // highlight removes the press tint on the link.
        tvDescription.movementMethod = LinkMovementMethod.getInstance()
        tvDescription.highlightColor = Color.TRANSPARENT

        tvEnterLogin.movementMethod = LinkMovementMethod.getInstance()
        tvEnterLogin.highlightColor = Color.TRANSPARENT

        tvEnterLogin.text = buildLoginLinkText()
    }

    /**
     * Produces the question, a space, then a clickable login label whose tap goes to the
     * presenter.
     */
    private fun buildLoginLinkText(): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()
            .append(getStringL(R.string.register_status_already_working_question))
            .append(" ")
            .append(createClickableSpan(getStringL(R.string.register_status_login), LoginLinkListener()))

        return spanBuilder
    }

    /**
     * With a non-empty phone list, the result is main text, a space, secondary text, a space, then
     * the support link; with an empty list, only the main text remains, so no link is offered.
     */
    private fun buildDescriptionText(result: AuthResult, phones: List<String>, listener: (String) -> Unit): CharSequence {
        val secondDescription = buildSecondaryDescription(result, listener)

        val fullDescription = SpannableStringBuilder()
            .append(getDescriptionText(result))

        if (phones.isNotEmpty()) {
            fullDescription.append(' ').append(secondDescription)
        }

        return fullDescription
    }

    private fun getDescriptionText(result: AuthResult): String {
        return if (result.activationStatus.isRejected) {
            getStringL(R.string.register_status_description_rejected)
        } else {
            getStringL(R.string.register_status_description_in_progress)
        }
    }

    /**
     * Uses the same isRejected test as getDescriptionText to pick the matching secondary sentence,
     * then appends the shared contact link label.
     */
    private fun buildSecondaryDescription(result: AuthResult, listener: (String) -> Unit): Spannable {
        val description2Text = if (result.activationStatus.isRejected) {
            getStringL(R.string.register_status_description_rejected_2)
        } else {
            getStringL(R.string.register_status_description_in_progress_2)
        }

        return SpannableStringBuilder()
            .append(description2Text)
            .append(" ")
            .append(createClickableSpan(getStringL(R.string.register_status_description_3), listener))
    }

    // Whole text becomes a link that passes the text itself to the listener
    private fun createClickableSpan(text: String, listener: (String) -> Unit): SpannableString {
        return SpannableString(text).apply {
            // The span runs from 0 to length, covering every character.
            // SpannableStringBuilder.append copies spans from Spanned input, so the link survives
            // being joined into the larger texts.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener(text)
                }
            }, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private fun showContactSupport(phones: List<String>) {
        // Closes any sheet already open before creating a new one, so repeated taps leave a single
        // sheet.
        contactSupportDialog?.dismiss()

        contactSupportDialog = ListBottomSheetDialogFragment(
            getStringL(R.string.contact_support),
            phones,
            PhoneCallListener()
        )
        // Each phone chosen in the sheet goes to PhoneCallListener, which dials the string it
        // receives.
        contactSupportDialog?.show(supportFragmentManager, null)
    }

    private fun readAuthResult(): AuthResult {
        // The cast to a non-null AuthResult throws if the extra is missing or of another type. The
        // phone listeners call this again on each tap rather than keeping the result.
        return intent.getSerializableExtra(EXTRA_ARG_STATUS) as AuthResult
    }

    private fun openPartnerSite(view: View) {
        Launcher.openUrl(this, "https://partner-portal.example/")
    }

    /**
     * Ignores the tapped label and asks the presenter to route back to login.
     */
    private inner class LoginLinkListener : (String) -> Unit {
        override fun invoke(text: String) {
            presenter.onLoginClick()
        }
    }

    private inner class PhoneCallListener : (String) -> Unit {
        override fun invoke(phoneNumber: String) {
            Launcher.callPhone(this@RegisterStatusActivity, phoneNumber)
        }
    }

    /**
     * Both phone listeners ignore the label and reread the phones from the intent, so rejected and
     * in-progress screens show the same list.
     */
    private inner class RejectedPhonesListener : (String) -> Unit {
        override fun invoke(text: String) {
            showContactSupport(readAuthResult().phones)
        }
    }

    private inner class InProgressPhonesListener : (String) -> Unit {
        override fun invoke(text: String) {
            showContactSupport(readAuthResult().phones)
        }
    }

    companion object {
        /**
         * Intent extra key under which the launching code must put a Serializable AuthResult.
         */
        const val EXTRA_ARG_STATUS = "extra_arg_status"
    }

}
