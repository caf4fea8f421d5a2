/*
 * Runs the password step of the login flow. It shows a scrolling form and forwards clicks and the
 * typed password to an injected PasswordPresenter. It carries out the presenter's callbacks as
 * dialogs, text changes and launches of other activities. The presenter is attached as view and
 * router in onStart and detached in onStop, so its callbacks reach this screen only between those
 * calls. The phone number and push link URL arrive as intent extras written by start. Layout and
 * text listeners hide the logo while the keyboard is open and show the password toggle only while
 * the field has text.
 */
package ua.com.evrivel.uklondriver.features.login.password

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ScrollView
import org.kodein.di.instance
import app.dialog.ColoredDialogFragment
import auth.AuthMe
import app.binding.ScrollDetailBinding
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.navigation3.NavigationActivity
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.web.WebActivity
import formfields.BaseTextWatcher
import app.ui2.ViewUtils
import app.login.AuthScreen
import app.locale.getStringSafe
import app.contract.PasswordPresenter
import app.contract.PresenterView
import app.contract.ScreenView
import app.ui3.Launcher

class PasswordActivity :
    NavigationActivity<ScreenView, PresenterView>(),
    ScreenView,
    PresenterView {
    
    /**
     * The binding is inflated on first access, which in this code is onCreate, so layoutInflater
     * is already available.
     */
    private val bindingLazy = lazy { ScrollDetailBinding.inflate(layoutInflater) }
    
    private val binding get() = bindingLazy.value
    
    /**
     * Holds the one registration dialog created by showDetails; it is dismissed on pause and stop
     * and cleared on stop.
     */
    private var dialog: RequestDialogFragment? = null
    
    /**
     * Resolved through Kodein DI rather than constructed here.
     */
    override val presenter: PasswordPresenter by instance()
    
    override fun showProgress() {
        showColoredDialog(
            getStringSafe(R.string.progress_logging_in),
            getStringSafe(R.string.please_wait),
            color = ColoredDialogFragment.Color.RED
        )
    }
    
    override fun retry() {
        showColoredDialog(
            getStringSafe(R.string.progress_retry),
            getStringSafe(R.string.please_wait),
            color = ColoredDialogFragment.Color.RED
        )
    }
    
    override fun close() {
        finish()
    }
    
    override fun hideLoading() {
        // Leaves the login flow by starting the main activity with forcedReset set to true.
        Launcher.startMainActivity(this, forcedReset = true)
    }
    
    override fun showDetails(authMe: AuthMe) {
        // Any earlier dialog is dismissed before the field is replaced. The new one is not
        // cancelable, so the user must choose an action, and dismissing it reports the exit to the
        // presenter.
        dialog?.dismiss()
        dialog =
            createDialog(
                title = getStringSafe(R.string.registered_dialog_title),
                message = getStringSafe(R.string.registered_dialog_message),
                primaryText = getStringSafe(R.string.registered_dialog_button_text_complete_registration),
                secondaryText = getStringSafe(R.string.button_cancel),
                onPrimaryAction = { presenter.onFinishRegistrationConfirmed(authMe) },
                onDismiss = { presenter.trackRegistrationPopupExit() },
                isCancelable = false
            )
        dialog?.showIfNotAdded(supportFragmentManager)
    }
    
    override fun showSnack(phoneNumber: String) {
        binding.label2.text = phoneNumber
    }
    
    override fun showMessage(url: String) {
        Launcher.startWebActivity(this, url, null, WebActivity.WebPageType.SIMPLE_PAGE)
    }
    
    override fun setLabel(phoneNumber: String, isRegistered: Boolean) {
        // Passes the phone number, the registration flag and the push link URL from the starting
        // intent to Launcher, marking this screen as the origin.
        Launcher.openNextScreen(this, phoneNumber, isRegistered, intent.getStringExtra("PUSH_LINK_URL"), AuthScreen.PASSWORD_ACTIVITY)
    }
    
    override fun showDebugMenu() {
        ViewUtils.setVisible(binding.ivDebugMenu)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.label3.text = "3.117.0.655471"
        observeKeyboardVisibility()
    }
    
    override fun onStart() {
        super.onStart()
        // Attaching before setPhoneNumber means the presenter already has its view and router when
        // it receives the number.
        presenter.attachView(this)
        presenter.attachRouter(this)
        presenter.setPhoneNumber(intent.getStringExtra("extra_phone_number"))
        val binding = binding
        binding.closeButton.setOnClickListener { onBackPressed() }
        binding.label1.setOnClickListener { presenter.onHelpClick() }
        // The password is read from the field at click time, not cached.
        binding.actionButton.setOnClickListener { presenter.onLoginClick(binding.input.text.toString()) }
        binding.input.addTextChangedListener(PasswordTextWatcher(binding))
        binding.icShowHidePassword.setOnClickListener { togglePasswordVisibility(it) }
        binding.ivDebugMenu.setOnClickListener { presenter.onDebugMenuClick() }
    }
    
    override fun onStop() {
        // State may already be saved by now, so the dialog is dismissed allowing state loss and
        // dropped before the presenter is detached.
        dialog?.dismissAllowingStateLoss()
        dialog = null
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onStop()
    }
    
    override fun onPause() {
        dialog?.dismiss()
        super.onPause()
    }
    
    private fun observeKeyboardVisibility() {
        val scrollView = binding.scrollView
        // Runs on every layout pass, including those caused by the keyboard opening or closing, so
        // the logo follows the keyboard.
        scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            updateLogoVisibility(scrollView)
        }
    }
    
    private fun updateLogoVisibility(scrollView: ScrollView) {
        val r = Rect()
        scrollView.getWindowVisibleDisplayFrame(r)
        val screenHeight = scrollView.rootView.height
        // The visible frame's bottom marks the keyboard's top. With a 2000 px root and r.bottom
        // 1300, keypadHeight is 700, above 300, so the logo is gone. With r.bottom 2000 it is 0
        // and the logo shows.
        val keypadHeight = screenHeight - r.bottom
        // The logo is shown only while the keyboard covers at most 15% of the screen
        val isKeyboardHidden = keypadHeight <= screenHeight * 0.15
        ViewUtils.setVisibleOrGone(binding.logoImage, isKeyboardHidden)
    }
    
    private fun togglePasswordVisibility(view: View) {
        // Selected means the password is shown: a null transformation displays plain text, and
        // PasswordTransformationMethod masks it.
        view.isSelected = !view.isSelected
        val hide = !view.isSelected
        val transformation = if (hide) PasswordTransformationMethod() else null
        binding.input.transformationMethod = transformation
        with(binding.input) {
            // Puts the cursor back at the end of the text after the transformation is swapped.
            setSelection(text.length)
        }
    }
    
    /**
     * Hides the show/hide icon when the field becomes empty, for example after the last character
     * is deleted, and shows it again once any text is typed.
     */
    private class PasswordTextWatcher(private val binding: ScrollDetailBinding) : BaseTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                ViewUtils.setGone(binding.icShowHidePassword)
            } else {
                ViewUtils.setVisible(binding.icShowHidePassword)
            }
        }
    }
    
    companion object {
        /**
         * Either extra may be null, in which case getStringExtra returns null when onStart and
         * setLabel read it back under the same key.
         */
        fun start(context: Context, pushLinkUrl: String?, phoneNumber: String?) {
            val intent = Intent(context, PasswordActivity::class.java)
            intent.putExtra("PUSH_LINK_URL", pushLinkUrl)
            intent.putExtra("extra_phone_number", phoneNumber)
            context.startActivity(intent)
        }
    }
}
