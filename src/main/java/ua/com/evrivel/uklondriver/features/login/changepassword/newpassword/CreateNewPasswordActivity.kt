/*
 * Shows a screen for setting a new password: it hands the phone number and confirm code from the
 * intent extras to the view model, draws the view model's state with Compose, and reacts to its
 * navigation and button-state flows. State moves from viewStateFlow into a
 * CreateNewPasswordScreenItem, and user input goes back through view model method references. Each
 * navigation event opens a destination. The three private navigation helpers also finish this
 * activity and pass its own intent extras along. Both flows are collected only while the activity
 * is at least STARTED.
 */
package ua.com.evrivel.uklondriver.features.login.changepassword.newpassword

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resource.DeviceChecks
import app.ui2.CheckMarkStyle
import app.ui3.Launcher
import app.whome.WhoMeInfo
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import password.validation.CreateNewPasswordScreenItem
import ua.com.evrivel.uklondriver.R
import login.LoginRouter
import ua.com.evrivel.uklondriver.features.login.changepassword.newpassword.NewPasswordViewModel.NavigationEvent
import ua.com.evrivel.uklondriver.features.login.changepassword.newpassword.NewPasswordViewModel.PasswordRule
import ua.com.evrivel.uklondriver.features.register.status.RegisterStatusActivity
import ui.theme.ComposeTheme

class CreateNewPasswordActivity : BaseComposeActivity() {
  private val viewModel: CreateNewPasswordViewModel by instance()
  private val courierFeatureLauncher: LoginRouter by instance()

  private var fullScreen = false

  override val isLogoutPending = true

  override val isRefreshOnResume get() = fullScreen

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The system back action does not close the screen directly. It asks the view model to show a
    // confirmation dialog, and leaving happens only through onConfirmBackAction.
    addBackCallbackWithDefaults { viewModel.showBackActionDialog() }

    // getStringExtra returns null when an extra is absent, so setCredentials can receive null for
    // either value.
    val phoneNumber = intent.getStringExtra("PHONE_NUMBER_EXTRA")
    val confirmCode = intent.getStringExtra("CONFIRM_CODE_EXTRA")
    viewModel.setCredentials(phoneNumber, confirmCode)

    setContent {
      ComposeTheme {
        CreateNewPasswordContent()
      }
    }

    // Flow collection starts after the content is set. Each collector runs in lifecycleScope, so
    // it is cancelled when the activity is destroyed.
    handleNavigationEvents()
    observeLoading()
  }

  @Composable
  private fun CreateNewPasswordContent() {
    // Each new emission of viewStateFlow recomposes this function, which rebuilds the screen item
    // and its validation rows.
    val state by viewModel.viewStateFlow.collectAsState()

    val validationRules = state.validationInfo.map { it.toValidationItem() }

    val passwordPattern = DeviceChecks.namePattern
    val createNewPasswordScreenItem = CreateNewPasswordScreenItem(
      validationRules = validationRules,
      isChangePasswordButtonEnabled = state.isSendCodeButtonEnabled(),
      password = state.newPassword,
      onPasswordChanged = viewModel::onNewPasswordChanged,
      confirmPassword = state.newPasswordConfirm,
      confirmPasswordErrorRes = state.confirmPasswordErrorRes,
      passwordPattern = passwordPattern,
      isPasswordVisible = state.isPasswordVisible,
      onConfirmPasswordChanged = viewModel::onNewPasswordConfirmChanged
    )

    CreateNewPasswordScreen(
      item = createNewPasswordScreenItem,
      onBackPressed = viewModel::showBackActionDialog,
      changePasswordCallback = viewModel::onSubmit,
      onPasswordVisibilityChanged = viewModel::togglePasswordVisibility
    )

    // Dialogs are driven by state.dialogState. Closing a dialog reports back through
    // dismissDialog, so the view model stays the single source of dialog state.
    HandleDialogs(
      dialogState = state.dialogState,
      onDialogClosed = viewModel::dismissDialog,
      onConfirmBackAction = viewModel::onConfirmBackAction
    )
  }

  private fun handleNavigationEvents() {
    lifecycleScope.launch {
      // repeatOnLifecycle(STARTED) cancels collection when the activity stops and restarts it on
      // the next start. Events are therefore not handled while the screen is in the background.
      lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.navigationEventsFlow.collect { event ->
          when (event) {
            is NavigationEvent.NavigateToMain -> showErrorDialog(event.login, event.password)
            is NavigationEvent.NavigateToSelectServiceType -> openCourierFeature(
              whoMeInfo = event.info,
              login = event.login,
              password = event.password
            )

            is NavigationEvent.NavigateToCourierMain -> navigateToRegistration(
              login = event.login,
              password = event.password
            )

            NavigationEvent.NavigateToAuthorisationStatus -> Launcher.startRegisterStatusActivity(
              this@CreateNewPasswordActivity, RegisterStatusActivity.StatusType.DRIVER_WITHOUT_FLEET
            )

            is NavigationEvent.NavigateToDeleteAccountStatus -> Launcher.startDeleteAccountStatusActivity(
              this@CreateNewPasswordActivity, event.ticketId
            )

            is NavigationEvent.NavigateToDriverAgreement -> Launcher.startDriverAgreementActivity(
              this@CreateNewPasswordActivity, event.regionId, true
            )

            // Unlike the other branches, this opens the app store through notificationClickHandler
            // instead of a Launcher call.
            NavigationEvent.StartNetworkService -> notificationClickHandler.openAppStore(this@CreateNewPasswordActivity)
            NavigationEvent.NavigateToLogin -> Launcher.startLoginActivity(this@CreateNewPasswordActivity)
          }
        }
      }
    }
  }

  private fun observeLoading() {
    lifecycleScope.launch {
      lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The ButtonState values map onto the base progress indicator. GONE hides it, STANDARD
        // shows plain progress, and CHECK_MARK shows it in check-mark style.
        viewModel.buttonStateFlow.collect { state ->
          when (state) {
            NewPasswordViewModel.ButtonState.GONE -> showProgress(isProgress = false)
            NewPasswordViewModel.ButtonState.STANDARD -> showProgress(isProgress = true)
            NewPasswordViewModel.ButtonState.CHECK_MARK -> showProgress(
              CheckMarkStyle.CHECK_MARK,
              true
            )
          }
        }
      }
    }
  }

  /**
   * The button is enabled only when both password fields are equal and every rule is VALID. For
   * example, "Abc12345" in both fields with all rules valid gives true, while a confirm of
   * "Abc1234" gives false. all() returns true on an empty list, so with no rules, two empty fields
   * also enable it.
   */
  private fun NewPasswordViewModel.ViewState.isSendCodeButtonEnabled(): Boolean {
    val isPasswoirdsMatching = newPassword == newPasswordConfirm
    val isValidationRulesValid =
      validationInfo.all { it.validationState == NewPasswordViewModel.PasswordValidationInfo.ValidationState.VALID }
    return isPasswoirdsMatching && isValidationRulesValid
  }

  /**
   * Maps a rule to its label resource and accessibility description, keeping its validation state.
   * Both when expressions have no else, so a new PasswordRule constant needs a branch in each.
   */
  private fun NewPasswordViewModel.PasswordValidationInfo.toValidationItem(): ValidationRuleInfo {
    @StringRes val ruleStringRes = when (type) {
      PasswordRule.MIN_LENGTH -> R.string.create_new_password_validation_min_len
      PasswordRule.ONE_DIGIT -> R.string.create_new_password_validation_one_digit
      PasswordRule.ONE_SMALL_LETTER -> R.string.create_new_password_validation_one_small
      PasswordRule.ONE_CAPITAL_LETTER -> R.string.create_new_password_validation_one_big
    }
    val contentDescription = when (type) {
      PasswordRule.MIN_LENGTH -> "Create new password screen min length validation"
      PasswordRule.ONE_DIGIT -> "Create new password screen one digit validation"
      PasswordRule.ONE_SMALL_LETTER -> "Create new password screen one small validation"
      PasswordRule.ONE_CAPITAL_LETTER -> "Create new password screen one capital validation"
    }
    return ValidationRuleInfo(ruleStringRes, contentDescription, validationState)
  }

  /**
   * Despite its name, this starts the main activity with the credentials and this activity's
   * extras, then finishes so the user cannot come back here.
   */
  private fun showErrorDialog(
    login: String?, password: String?
  ) {
    Launcher.startMainActivity(this, login, password, intent.extras)
    finish()
  }

  private fun openCourierFeature(
    whoMeInfo: WhoMeInfo,
    login: String?,
    password: String?
  ) {
    val loginProperties = LoginRouter.SelectServiceTypeProperties(
      whoMeInfo = whoMeInfo,
      login = login,
      password = password,
      bundle = intent.extras
    )
    // Opens the service-type selection with the who-me info and credentials, then finishes this
    // screen.
    courierFeatureLauncher.openSelectServiceType(this, loginProperties)
    finish()
  }

  private fun navigateToRegistration(login: String?, password: String?) {
    val properties = LoginRouter.LoginProperties(
      login = login,
      password = password,
      bundle = intent.extras
    )
    // Opens login through the router with the credentials and the original extras, then finishes
    // this screen.
    courierFeatureLauncher.openLogin(this, properties)
    finish()
  }

  companion object
}
