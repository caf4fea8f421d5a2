package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.ButtonPanelBinding
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment
import app.ui3.Launcher
import locale.getStringSafe
import driver.navigation.LoginType
import org.kodein.di.instance
import passkey.buildColoredText
import passkey.setGone
import passkey.setVisible
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusViewModel.Event
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusViewModel.ScreenState
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusViewModel.StatusUi

@StabilityInferred(parameters = 0)
class DeleteAccountStatusActivity : BaseActivity() {

    private val viewModel: DeleteAccountStatusViewModel by instance()

    private val binding by lazy { ButtonPanelBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra becomes "", and that same id is passed to every button handler below.
        val ticketId = intent.getStringExtra("TICKET_ID_EXTRA").orEmpty()
        // This runs on every onCreate, including when the screen is recreated, before any observer
        // is attached.
        viewModel.onRetryClicked(ticketId)

        viewModel.loadingLiveData.observe(this) { isLoading ->
            progressView(isLoading = isLoading)
        }

        viewModel.stateLiveData.observe(this) { handleEvent(it) }

        viewModel.errorMessageLiveData.observe(this) { error ->
            error?.let {
                onError(
                    getStringSafe(this, it.descriptionRes),
                    getStringSafe(this, it.titleRes),
                    style = ColoredDialogFragment.Style.RED
                )
            }
        }

        viewModel.statusUiLiveData.observe(this) { showStatusUi(it) }

        viewModel.statusScreenStateLiveData.observe(this) { screenState ->
            applyScreenState(screenState)
        }

        binding.exitButton.setOnClickListener {
            viewModel.onLogoutClicked()
        }
        binding.refreshButton.setOnClickListener {
            viewModel.onRefreshClicked(ticketId)
        }
        binding.okButton.setOnClickListener {
            viewModel.onOkClicked(ticketId)
        }
        binding.cancelButton.setOnClickListener {
            viewModel.onCancelTicketClicked(ticketId)
        }
    }

    /**
     * NONE shows exit and refresh. REVIEW also shows the status text and cancel. REJECTED shows
     * only the status text and ok.
     */
    private fun applyScreenState(screenState: ScreenState) {
        when (screenState) {
            ScreenState.NONE -> {
                setGone(binding.statusText)
                setVisible(binding.exitButton)
                setVisible(binding.refreshButton)
                setGone(binding.okButton)
                setGone(binding.cancelButton)
            }

            ScreenState.REVIEW -> {
                setVisible(binding.statusText)
                setVisible(binding.exitButton)
                setVisible(binding.refreshButton)
                setGone(binding.okButton)
                setVisible(binding.cancelButton)
            }

            ScreenState.REJECTED -> {
                setVisible(binding.statusText)
                setGone(binding.exitButton)
                setGone(binding.refreshButton)
                setVisible(binding.okButton)
                setGone(binding.cancelButton)
            }
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            Event.CloseScreen -> Launcher.startLoginActivity(this)
            is Event.NavigateTo -> navigateAfterLogin(event.navigationType)
            Event.NoOp -> {
                // launcherProvider is reset before the next screen starts, as in
                // navigateAfterLogin.
                launcherProvider.reset(this)
                Launcher.startMainActivity(this)
            }
        }
        // Every event ends this screen. The NavigateTo path has already called finish() inside
        // navigateAfterLogin.
        finish()
    }

    private fun showStatusUi(statusUi: StatusUi) {
        with(binding.infoView) {
            title = getStringSafe(this@DeleteAccountStatusActivity, statusUi.titleRes)
            setDescription(
                getStringSafe(this@DeleteAccountStatusActivity, statusUi.descriptionRes),
                2131100548
            )

            // drawableTintRes only picks which setter is used. Its value is not passed on.
            if (statusUi.drawableTintRes != null)
                setIconImage(statusUi.drawableRes)
            else
                setImageNoTint(statusUi.drawableRes)
        }

        // Both statusRes and colorRes are needed to build the colored text. If either is null, the
        // status line is hidden.
        if (statusUi.statusRes != null && statusUi.colorRes != null) {
            val statusText = buildColoredText(
                textStart = getStringSafe(this, 2131953864),
                textEnd = getStringSafe(this, statusUi.statusRes),
                colorResId = statusUi.colorRes,
                separator = getStringSafe(this, 2131953745)
            )

            binding.statusText.text = statusText

            // The visibility of statusText is also set by applyScreenState, so whichever observer
            // runs last decides it.
            setVisible(binding.statusText)
        } else {
            setGone(binding.statusText)
        }
    }

    private fun navigateAfterLogin(loginType: LoginType) {
        launcherProvider.reset(this)
        // The incoming extras, including TICKET_ID_EXTRA, are forwarded to the next screen.
        Launcher.startPasskeyActivity(this@DeleteAccountStatusActivity, loginType, intent.extras)
        finish()
    }

    override var isStatusCheckEnabled: Boolean = false
        private set

    override var isOrderFlowHandled: Boolean = false
        private set

    override val isLogoutSkipped: Boolean = true

    override val isNetworkStateHandled: Boolean
        get() = false

    companion object
}
