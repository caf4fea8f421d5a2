/*
 * Shows a driver agreement screen in Compose and passes each user action to a view model. The view
 * model's state drives the agreement content, the loader and the dialogs, and its one-off effects
 * drive navigation. In onCreate the order is fixed: the intent's region id and open-on-start flag
 * go to the view model, the back handler is registered, the content is set, and then effect
 * collection starts. Back presses go to the view model instead of closing the screen, so the
 * screen leaves only through effects that call finish.
 */
package ua.com.evrivel.uklondriver.features.agreement

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.agreement.AgreementCallbacks
import app.ui.components.MessageDialogItem
import app.ui.components.RequestDialogItem
import app.ui.components.requestDialog
import app.ui.components.showMessageDialog
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import courier.main.animation.DialogColorSchema
import driver.navigation.LoginType
import kotlinx.coroutines.launch
import locale.stringResource
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.web.WebActivity
import ui.theme.ComposeTheme

class DriverAgreementActivity : BaseComposeActivity() {

    /**
     * Resolved from the Kodein container with instance() rather than a view model factory.
     */
    private val viewModel: DriverAgreementViewModel by instance()

    override val isRefreshOnResume = false
    override val isLogoutPending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extras are missing, the region id defaults to -1 and the open-on-start flag
        // defaults to false.
        viewModel.onActivityResult(
            intent.getIntExtra("EXTRA_REGION_ID", -1),
            intent.getBooleanExtra("EXTRA_IS_OPEN_ON_START", false),
        )
        registerBackHandler()
        setContent {
            ComposeTheme {
                DriverAgreementContent()
            }
        }
        handleNavigation()
    }

    @Composable
    private fun DriverAgreementContent() {
        // collectAsState turns the view model state into Compose state, so every emission
        // recomposes the screen, the loader and the dialogs.
        val viewState = viewModel.state.collectAsState().value
        DriverAgreementScreen(
            contentState = viewState.contentState,
            callbacks = AgreementCallbacks(
                onExitClicked = { viewModel.onExitClicked() },
                onAgreedChanged = { isEnabled -> viewModel.setAgreeButtonEnabled(isEnabled) },
                onAcceptAgreementClicked = { viewModel.onAcceptAgreementClicked() },
                onDeclineAgreementClicked = { viewModel.onDeclineClicked() },
            )
        )
        // Called on every recomposition with the current flag, so the loader follows the latest
        // state.
        showProgress(viewState.isShowLoader)
        HandleDialogs(viewState)
    }

    @Composable
    private fun HandleDialogs(viewState: DriverAgreementViewModel.ViewState) {
        viewState.dialogState.let {
            // Only the error and decline states show a dialog. Any other dialog state shows
            // nothing, so the view model hides a dialog just by replacing that state.
            when (it) {
                is DriverAgreementViewModel.ViewState.DialogState.ErrorDialog -> ShowErrorDialog(
                    it.titleRes,
                    it.descriptionRes
                )

                is DriverAgreementViewModel.ViewState.DialogState.DriverDeclineAgreementDialog -> ShowDeclineAgreementDialog()
                else -> {
                    // do nothing
                }
            }
        }
    }

    @Composable
    private fun ShowDeclineAgreementDialog() {
        // The positive "exit" button calls onLoginClicked, and the back button calls dismissDialog
        // so the view model can clear the dialog state.
        requestDialog(
            dataInput = RequestDialogItem(
                title = stringResource(R.string.dialog_title_decline_agreement),
                description = stringResource(R.string.dialog_description_decline_agreement),
                negativeButtonText = stringResource(R.string.dialog_button_back),
                positiveButtonText = stringResource(R.string.exit),
            ),
            colorSchema = DialogColorSchema.RED,
            positiveButtonClick = { viewModel.onLoginClicked() },
            negativeButtonClick = { viewModel.dismissDialog() },
        )
    }

    @Composable
    private fun ShowErrorDialog(@StringRes titleRes: Int, @StringRes descriptionRes: Int) {
        // The button reports the dismissal to the view model, which then decides what the dialog
        // state becomes.
        showMessageDialog(
            item = MessageDialogItem(
                title = stringResource(titleRes),
                description = stringResource(descriptionRes),
                colorSchema = DialogColorSchema.RED,
            ),
            buttonClick = { viewModel.onErrorDialogDismissed() },
        )
    }

    private fun handleNavigation() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again when
            // it is started, so effects are handled only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        DriverAgreementViewModel.Effect.Finish -> {
                            finish()
                        }

                        is DriverAgreementViewModel.Effect.ToCreatePasskey -> {
                            openNextScreen(effect.navigationType)
                        }

                        is DriverAgreementViewModel.Effect.ShowMessage -> {
                            // The message text opens in a simple-page web activity. This activity
                            // does not finish, so the user returns to the agreement.
                            Launcher.startWebActivity(
                                context = this@DriverAgreementActivity,
                                text = effect.message,
                                pageType = WebActivity.WebPageType.SIMPLE_PAGE,
                            )
                        }

                        DriverAgreementViewModel.Effect.ToMain -> {
                            // The app store is opened before the main activity is launched, and
                            // then this activity finishes so back does not return to the
                            // agreement.
                            notificationClickHandler.openAppStore(this@DriverAgreementActivity)
                            Launcher.startMainActivity(this@DriverAgreementActivity)
                            finish()
                        }

                        DriverAgreementViewModel.Effect.ToLogin -> {
                            Launcher.startLoginActivity(
                                context = this@DriverAgreementActivity,
                            )
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun openNextScreen(loginType: LoginType) {
        notificationClickHandler.openAppStore(this)
        // Passes this activity's own intent extras on to the login screen along with the login
        // type from the effect.
        notificationClickHandler.openLoginScreen(this, loginType, intent.extras)
        finish()
    }

    private fun registerBackHandler() {
        // The callback is created enabled and is never disabled, so the system's default back
        // action never runs on this screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
    }

    companion object

}
