/*
 * Shows the state of an account-deletion ticket and lets the courier act on it. The activity reads
 * a ticket id from its intent, asks the view model to load it, then observes loading, errors,
 * status info, review state and navigation actions. Each button tap goes back to the view model
 * with that same ticket id. The review state picks which buttons are shown, and any navigation
 * action closes the screen.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.deleteaccountstatus

import android.os.Bundle
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment
import ui.binding.ActionButtonsBinding
import locale.getStringSafe
import app.courier.navigation.CourierNavigator
import org.kodein.di.instance
import resources.R
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.deleteaccountstatus.CourierDeleteAccountStatusViewModel.DeleteAccountAction
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.deleteaccountstatus.CourierDeleteAccountStatusViewModel.ReviewState
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.deleteaccountstatus.CourierDeleteAccountStatusViewModel.Status
import passkey.buildSeparatedSpannable
import passkey.setGone
import passkey.setVisible

class CourierDeleteAccountStatusActivity : BaseActivity() {

    /**
     * Nothing in this class reassigns this flag or secureScreen, so the matching overrides below
     * return false.
     */
    private var fullscreen = false

    private var secureScreen = false

    private val viewModel: CourierDeleteAccountStatusViewModel by instance()

    private val binding by lazy { ActionButtonsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra is not rejected; the empty id is passed on to every view model call
        // below.
        val ticketId = intent.getStringExtra(TICKET_ID_EXTRA) ?: ""

        // The load starts on each onCreate, so a recreated activity asks for the ticket again.
        viewModel.onReloadClicked(ticketId)
        viewModel.loading.observe(this) {
            showProgressView(isVisible = it)
        }
        viewModel.action.observe(this) { action ->
            renderNavigation(action)
        }
        // Null emissions are ignored; only a non-null error opens the red dialog.
        viewModel.errorMessage.observe(this) {
            if (it != null) {
                val titleMessage = getStringSafe(it.titleRes)
                val descriptionMessage = getStringSafe(it.descriptionRes)
                showColoredDialog(titleMessage, descriptionMessage, schema = ColoredDialogFragment.ColorSchema.RED)
            }
        }
        viewModel.statusModel.observe(this) {
            bindInfo(it)
        }
        // Both this observer and bindInfo set statusText visibility, so whichever runs last
        // decides it.
        viewModel.reviewState.observe(this) {
            updateButtonsForStatus(it)
        }
        binding.exitButton.setOnClickListener {
            viewModel.dismissAction()
        }
        binding.refreshButton.setOnClickListener {
            viewModel.onRetryClicked(ticketId)
        }
        binding.okButton.setOnClickListener {
            viewModel.onOkClicked(ticketId)
        }
        binding.cancelButton.setOnClickListener {
            viewModel.onCancelTicketClicked(ticketId)
        }
    }

    /**
     * REVIEW shows exit, refresh and cancel; REJECTED shows only ok; NONE hides the status line
     * and shows exit and refresh; any other state leaves the views as they are.
     */
    private fun updateButtonsForStatus(state: ReviewState) {
        when (state) {
            ReviewState.REVIEW -> {
                setVisible(binding.statusText)
                setVisible(binding.exitButton)
                setVisible(binding.refreshButton)
                setGone(binding.okButton)
                setVisible(binding.cancelButton)
            }
            ReviewState.REJECTED -> {
                setVisible(binding.statusText)
                setGone(binding.exitButton)
                setGone(binding.refreshButton)
                setVisible(binding.okButton)
                setGone(binding.cancelButton)
            }
            ReviewState.NONE -> {
                setGone(binding.statusText)
                setVisible(binding.exitButton)
                setVisible(binding.refreshButton)
                setGone(binding.okButton)
                setGone(binding.cancelButton)
            }

            else -> {}
        }
    }

    /**
     * Dismissed and Logout each run their own launcher call, and Logout also reopens the main
     * screen as a cleared task.
     */
    private fun renderNavigation(action: DeleteAccountAction) {
        when {
            action == DeleteAccountAction.Dismissed -> {
                launcherProvider.onDismissed(this)
            }
            action == DeleteAccountAction.Logout -> {
                launcherProvider.logout(this)
                CourierNavigator.openMainCleared(this)
            }
        }
        // This runs for every action, including ones matched by neither branch, so any emitted
        // action ends the activity.
        finish()
    }

    private fun bindInfo(info: Status) {
        binding.infoView.setTitle(getStringSafe(info.titleRes))
        binding.infoView.setDescription(getStringSafe(info.descriptionRes), R.color.info_description)
        // The icon setter is chosen by whether the status carries a tint resource.
        if (info.drawableTintRes != null) {
            binding.infoView.setIconImage(info.drawableRes)
        } else {
            binding.infoView.setImageNoTint(info.drawableRes)
        }
        val firstStatus = info.statusRes
        val color = info.colorRes
        // The status line is shown only when both its text and its color are known
        if (firstStatus != null && color != null) {
            // Joins the status title, the status text in the given color and a clarification into
            // one spannable line.
            binding.statusText.text = buildSeparatedSpannable(
                getStringSafe(R.string.account_status_title),
                getStringSafe(firstStatus),
                colorId = color,
                clarificationText = getStringSafe(R.string.account_status_clarification)
            )
            setVisible(binding.statusText)
        } else {
            setGone(binding.statusText)
        }
    }

    /**
     * The title bar is shown and per-screen locale override is off for this screen.
     */
    override fun isTitleVisible(): Boolean {
        return true
    }

    override fun isLocaleOverrideEnabled(): Boolean {
        return false
    }

    override fun isSecureScreen(): Boolean {
        return secureScreen
    }

    override fun isFullscreen(): Boolean {
        return fullscreen
    }

    companion object {
        /**
         * Key under which the caller must store the ticket id in the launching intent.
         */
        private const val TICKET_ID_EXTRA = "TICKET_ID_EXTRA"
    }
}
