/*
 * Shows the status of an account-deletion ticket and lets the driver act on it. The activity reads
 * the ticket id from its intent and asks the view model to load that ticket at once. It then
 * observes the view model's streams: loading toggles a progress indicator, errors open a red
 * dialog, status data fills the info view, and screen state picks which buttons are shown. A state
 * value starts login, main or passkey navigation and then finishes this activity. Each button
 * forwards the same ticket id to its view model call.
 */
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
import app.ui2.buildSeparatedSpannable
import passkey.setGone
import passkey.setVisible
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusViewModel.Event
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusViewModel.ScreenState
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusViewModel.Status

@StabilityInferred(parameters = 0)
class DeleteAccountStatusActivity : BaseActivity() {

    /**
     * The view model is resolved from the Kodein container.
     */
    private val viewModel: DeleteAccountStatusViewModel by instance()

    /**
     * The binding is created lazily, so the layout is inflated on its first use in onCreate.
     */
    private val binding by lazy { ButtonPanelBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra becomes an empty string, and that value is still passed to every view
        // model call below.
        val ticketId = intent.getStringExtra("TICKET_ID_EXTRA").orEmpty()
        // The load is requested before any observer is attached.
        viewModel.onRetryClicked(ticketId)

        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        }

        viewModel.state.observe(this) { handleEvent(it) }

        // A null error is ignored; only a non-null value opens the dialog, with its title and
        // description resolved from resources.
        viewModel.errorMessage.observe(this) { error ->
            error?.let {
                showMessageDialog(
                    getStringSafe(this, it.descriptionRes),
                    getStringSafe(this, it.titleRes),
                    colorSchema = ColoredDialogFragment.ColorSchema.RED
                )
            }
        }

        viewModel.statusUi.observe(this) { showStatusUi(it) }

        viewModel.screenState.observe(this) { screenState ->
            applyScreenState(screenState)
        }

        // Close logs the driver out rather than simply closing the screen.
        binding.closeBtn.setOnClickListener {
            viewModel.onLogoutClicked()
        }
        binding.returnBtn.setOnClickListener {
            viewModel.onRefreshClicked(ticketId)
        }
        binding.leftRightBtn.setOnClickListener {
            viewModel.onOkClicked(ticketId)
        }
        binding.btnLeft.setOnClickListener {
            viewModel.onCancelTicketClicked(ticketId)
        }
    }

    /**
     * NONE shows only the close and return buttons. REVIEW adds the description and the
     * cancel-ticket button. REJECTED hides close and return and shows the description with the
     * single OK button.
     */
    private fun applyScreenState(screenState: ScreenState) {
        when (screenState) {
            ScreenState.NONE -> {
                setGone(binding.textOrderDescription)
                setVisible(binding.closeBtn)
                setVisible(binding.returnBtn)
                setGone(binding.leftRightBtn)
                setGone(binding.btnLeft)
            }

            ScreenState.REVIEW -> {
                setVisible(binding.textOrderDescription)
                setVisible(binding.closeBtn)
                setVisible(binding.returnBtn)
                setGone(binding.leftRightBtn)
                setVisible(binding.btnLeft)
            }

            ScreenState.REJECTED -> {
                setVisible(binding.textOrderDescription)
                setGone(binding.closeBtn)
                setGone(binding.returnBtn)
                setVisible(binding.leftRightBtn)
                setGone(binding.btnLeft)
            }
        }
    }

    /**
     * Each branch starts another activity, and this activity always finishes afterwards.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            Event.CloseScreen -> Launcher.startLoginActivity(this)
            is Event.NavigateTo -> navigateAfterLogin(event.navigationType)
            // NoOp resets the launcher provider before opening the main screen.
            Event.NoOp -> {
                launcherProvider.reset(this)
                Launcher.startMainActivity(this)
            }
        }
        finish()
    }

    /**
     * Fills the info view's title and description. It then picks the tinted icon path when the
     * status has a tint resource, and the untinted one otherwise.
     */
    private fun showStatusUi(statusUi: Status) {
        with(binding.infoView) {
            setTitle(getStringSafe(this@DeleteAccountStatusActivity, statusUi.titleRes))
            setDescription(
                getStringSafe(this@DeleteAccountStatusActivity, statusUi.descriptionRes),
                2131100548
            )

            if (statusUi.drawableTintRes != null)
                setIconImage(statusUi.drawableRes)
            else
                setImageNoTint(statusUi.drawableRes)
        }

        // The status line is built only when both the status text and its colour are present;
        // otherwise the description is hidden. This can override the visibility that
        // applyScreenState set, because whichever observer runs last wins.
        if (statusUi.statusRes != null && statusUi.colorRes != null) {
            // Joins a fixed label and the status text with a separator, and colours only the
            // status part.
            val statusText = buildSeparatedSpannable(
                text1 = getStringSafe(this, 2131953864),
                text2 = getStringSafe(this, statusUi.statusRes),
                text2ColorRes = statusUi.colorRes,
                separator = getStringSafe(this, 2131953745)
            )

            binding.textOrderDescription.text = statusText

            setVisible(binding.textOrderDescription)
        } else {
            setGone(binding.textOrderDescription)
        }
    }

    private fun navigateAfterLogin(loginType: LoginType) {
        launcherProvider.reset(this)
        // The original intent extras are passed on to the passkey activity together with the login
        // type.
        Launcher.startPasskeyActivity(this@DeleteAccountStatusActivity, loginType, intent.extras)
        finish()
    }

    /**
     * This screen turns off connection monitoring, connection subscription and the locale
     * override, and sets logout to be skipped.
     */
    override val isConnectionMonitorEnabled: Boolean = false

    override val isConnectionSubscriptionEnabled: Boolean = false

    override val isLogoutSkipped: Boolean = true

    override val isLocaleOverrideEnabled: Boolean
        get() = false

    companion object
}
