/*
 * Runs phone and password login. onCreate adds formatting watchers, ties the logo's visibility to
 * the keyboard, and asks Smart Lock for saved credentials. Credentials come back directly or after
 * a resolution screen, and applyCredential decides whether they overwrite the fields, taking into
 * account a password passed in the launch intent. The presenter is attached as view and router in
 * onStart and detached in onStop, and click listeners are set again on every start. Results from
 * the country picker and the credential resolution arrive through launchers registered when the
 * activity is constructed.
 */
package ua.com.evrivel.uklondriver.features.login

import android.app.Activity
import android.content.IntentSender
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ScrollView
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import bj.hide
import bj.setVisible
import bj.show
import ck.resString
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import cp.ActivityLoginBinding
import ex.PhoneInputWatcher
import ex.PhoneTextWatcher
import ft.LoginNavigation
import ft.LoginPresenter
import ft.LoginView
import hh.formatDialCode
import ii.formatPhoneNumber
import org.kodein.di.instance
import lh.DialogStyle
import mf.AppLogger
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.web.WebActivity
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import yw.Navigator
import formfields.BaseTextWatcher

class LoginActivity : BaseLoginActivity<LoginView, LoginNavigation>(), LoginView, LoginNavigation {
    companion object {
        private const val TAG = "LoginActivity.SmartLock"
    }

    /**
     * A plain Lazy rather than a delegate, so every access goes through value. It is first
     * inflated by setContentView in onCreate.
     */
    private val binding = lazy { ActivityLoginBinding.inflate(layoutInflater) }

    private var smartLockClient: CredentialsClient? = null
    private var credentialRequest: CredentialRequest? = null
    private var savedLogin: String? = null
    /**
     * Set from the launch intent's password. Once it is set, applyCredential ignores credentials
     * that arrive without a resolution step.
     */
    private var savedPassword: String? = null
    /**
     * Limits fillFromIntent to once per instance, because onStart runs again after every stop, for
     * example on return from the country picker. It is a plain field, so a recreated activity
     * fills from the intent again.
     */
    private var intentFilled = false

    /**
     * Shows the show/hide icon only while the password field has text and hides it again when the
     * field is cleared.
     */
    private class PasswordVisibilityWatcher(val binding: ActivityLoginBinding) : BaseTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                binding.icShowHidePassword.hide()
            } else {
                binding.icShowHidePassword.show()
            }
        }
    }

    override val presenter: LoginPresenter by instance()

    /**
     * registerForActivityResult must be called before the activity reaches the started state,
     * which is why both launchers are created as field initializers.
     */
    private val resolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ::onResolutionResult)

    private val countryPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCountrySelected)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        binding.value.run {
            loginEditable.addTextChangedListener(PhoneTextWatcher(loginEditable))
            // Both watchers see every edit, in the order they were added.
            loginEditable.addTextChangedListener(PhoneInputWatcher(loginEditable))
            passwordEditable.addTextChangedListener(PasswordVisibilityWatcher(binding.value))
        }
        binding.value.versionText.text = "3.95.3.544455"
        observeKeyboard()
        binding.value.buttonDebugMenu.setOnClickListener(::onDebugMenuClicked)
        smartLockClient = Credentials.getClient(this)
        // Asks only for password credentials. The call in the next line starts an asynchronous
        // request whose result goes to onCredentialRetrieved.
        credentialRequest = CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .build()
        requestCredentials()
    }

    override fun onStart() {
        super.onStart()

        presenter.attachView(this)
        presenter.attachRouter(this)

        binding.value.run {
            buttonBack.setOnClickListener(::onBackClicked)
            // The lambdas pass the inflated binding on explicitly, because the handlers take it as
            // their first parameter.
            buttonPhoneLogin.setOnClickListener { onLoginSubmitted(binding.value, it) }
            buttonPasswordLogin.setOnClickListener { onPasswordLoginClicked(binding.value, it) }
            dialCodeText.setOnClickListener(::onDialCodeClicked)
            icShowHidePassword.setOnClickListener(::togglePasswordVisibility)
        }

        if (!intentFilled) {
            fillFromIntent()
            intentFilled = true
        }
    }

    override fun onStop() {
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onStop()
    }

    override fun showSignalError() {
        showErrorDialog(
            resString(R.string.error_signal_not_found),
            resString(R.string.error),
            positiveButtonType = DialogStyle.ButtonType.RED
        )
    }

    override fun showDialCode(dialCode: String) {
        binding.value.dialCodeText.text = formatDialCode(dialCode)
    }

    override fun showPhone(phone: String) {
        binding.value.loginEditable.setText(phone)
    }

    override fun openPhoneVerification(countryCode: String, phoneNumber: String) {
        Navigator.openPhoneVerification(this, countryCode, phoneNumber)
    }

    override fun deleteCredentials(login: String, password: String) {
        val credentials = Credential.Builder(login)
            .setPassword(password)
            .build()
        // Deletion is asynchronous. Only a successful result is logged, and a failure produces no
        // output.
        smartLockClient?.delete(credentials)?.addOnCompleteListener(::onCredentialsDeleted)
    }

    override fun openWebPage(url: String) {
        Navigator.openWebPage(this, url, null, WebActivity.PageType.SIMPLE_PAGE)
    }

    override fun showLoginError() {
        showErrorDialog(
            resString(R.string.error_login_or_password),
            resString(R.string.error),
            positiveButtonType = DialogStyle.ButtonType.RED
        )
    }

    override fun openCountryPicker(currentPhoneCountryIso: String) {
        Navigator.openCountryPicker(this, currentPhoneCountryIso, countryPickerLauncher)
    }

    override fun openSupport() {
        Navigator.openSupport(this)
    }

    override fun showDebugButton() {
        binding.value.buttonDebugMenu.show()
    }

    private fun hasSavedCredentials() = savedLogin != null || savedPassword != null

    /**
     * True only for a credential returned through resolution whose formatted id equals savedLogin
     * while a saved password exists. In that case the saved password is kept instead of the
     * credential's.
     */
    private fun isSavedLogin(saved: Boolean, login: String) = saved
        && hasSavedCredentials()
        && savedLogin == login
        && savedPassword != null

    private fun onResolutionResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            try {
                // Reads the credential from the result extra under this key. A
                // ClassNotFoundException while unparcelling is logged and no fields change.
                val credential: Credential? = activityResult.data?.getParcelableExtra("com.google.android.gms.credentials.Credential")
                credential?.let { applyCredential(it, true) }
            } catch (exception: ClassNotFoundException) {
                AppLogger.debug(TAG, "Resolve credential error: $exception")
            }
        } else {
            AppLogger.debug(TAG, "Credential Read: not OK")
        }
    }

    private fun onCredentialRetrieved(task: Task<CredentialRequestResponse>) {
        if (task.isSuccessful) {
            // A credential retrieved directly is applied as not saved, so a password from the
            // intent blocks it.
            task.result?.credential?.let { applyCredential(it, false) }
        } else {
            handleCredentialError(task)
        }
    }

    private fun onCredentialsDeleted(task: Task<Void>) {
        if (task.isSuccessful) {
            AppLogger.debug(TAG, "credentials deleted successfully")
        }
    }

    private fun handleCredentialError(task: Task<CredentialRequestResponse>) {
        val exception = task.exception
        // ResolvableApiException is a subclass of ApiException, so it has to be checked first. Any
        // other exception type is ignored.
        if (exception is ResolvableApiException) {
            startResolution(exception)
        } else if (exception is ApiException) {
            val statusCode = exception.statusCode
            AppLogger.debug(TAG, "Unsuccessful credential request: $exception, code: $statusCode")
        }
    }

    private fun onCountrySelected(activityResult: ActivityResult) {
        // A cancelled picker or one without the extra leaves the country unchanged.
        activityResult.data?.getStringExtra("SELECTED_ISO_CODE_RESULT")?.let { presenter.selectCountry(it) }
    }

    private fun startResolution(exception: ResolvableApiException) {
        try {
            val intentSender = IntentSenderRequest.Builder(exception.resolution).build()
            resolutionLauncher.launch(intentSender)
        } catch (exception: IntentSender.SendIntentException) {
            AppLogger.error(TAG, "Failed to send resolution.", exception)
        } catch (exception: IllegalStateException) {
            AppLogger.error(TAG, "Failed to send resolution.", exception)
            presenter.onResolutionError(exception)
        }
    }

    private fun fillFromIntent() {
        // The phone number is formatted and handed to the presenter rather than written into the
        // field. The password goes straight into its field.
        intent.getStringExtra("extra_phone_number")?.let { presenter.setPhoneNumber(it.formatPhoneNumber()) }
        intent.getStringExtra("extra_password")?.let {
            binding.value.passwordEditable.setText(it)
            savedPassword = it
        }
    }

    private fun requestCredentials() {
        credentialRequest?.let { request ->
            smartLockClient?.request(request)
                ?.addOnCompleteListener(::onCredentialRetrieved)
        }
    }

    // Hides the logo while the soft keyboard takes more than 15% of the screen height
    private fun observeKeyboard() {
        val rootLayout: ScrollView = binding.value.scrollContainer
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootLayout.getWindowVisibleDisplayFrame(rect)
            val height = rootLayout.rootView.height
            // Example: a root view 2000 px high with a visible frame bottom of 1500 gives a
            // difference of 500, which is over 300 (15%), so the logo hides. A bottom of 1950
            // gives 50, so the logo shows.
            val heightDiff = height - rect.bottom
            binding.value.logoImage.setVisible(heightDiff <= height * 0.15)
        }
    }

    private fun applyCredential(credential: Credential, saved: Boolean) {
        // Reads as (not saved and saved credentials exist) or an account type is set. An
        // automatically returned credential therefore never overwrites an intent password, and no
        // credential with an account type is applied.
        if (!saved && hasSavedCredentials() || credential.accountType != null) return
        val login = credential.id.formatPhoneNumber()
        // Example: savedLogin "X", savedPassword "p", and a resolved credential with id "X" and
        // password "q" give the fields "X" and "p". A credential with a different id fills in its
        // own password.
        val password = if (isSavedLogin(saved, login)) savedPassword else credential.password
        binding.value.loginEditable.setText(login)
        binding.value.passwordEditable.setText(password)
    }

    private fun togglePasswordVisibility(view: View) {
        view.isSelected = !view.isSelected
        // A selected icon means a visible password, so no transformation is used. An unselected
        // icon masks the text.
        val transformationMethod = if (!view.isSelected) PasswordTransformationMethod() else null
        binding.value.passwordEditable.apply {
            this.transformationMethod = transformationMethod
            // Puts the cursor back at the end of the text after the transformation changes.
            setSelection(text.length)
        }
    }

    private fun onDialCodeClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onDialCodeClicked()
    }

    private fun onLoginSubmitted(binding: ActivityLoginBinding, @Suppress("UNUSED_PARAMETER") view: View) {
        // Sends the dial code exactly as displayed, which means after formatDialCode was applied
        // in showDialCode.
        presenter.onPhoneLoginClicked(binding.dialCodeText.text.toString(), binding.loginEditable.text.toString())
    }

    private fun onPasswordLoginClicked(binding: ActivityLoginBinding, @Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onPasswordLoginClicked(binding.loginEditable.text.toString(), binding.passwordEditable.text.toString())
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The toolbar back button follows the same path as the system back action.
        onBackPressed()
    }

    private fun onDebugMenuClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onDebugMenuClicked()
    }
}
