/*
 * Hosts the account-deletion screen: it takes a region id from the launching intent, hands it to
 * DeleteAccountViewModel, and renders Compose UI from the view model's state flow. User actions go
 * to the view model through callbacks. The view model answers with one-off events that this
 * activity turns into finishing, opening ticket details or opening the deletion status screen. A
 * comment returned from the ticket details screen is fed back into the view model.
 */
package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import app.ui3.Launcher
import calravel.CalraVel
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.DeleteAccountViewModel.ViewEvent.Finish
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.DeleteAccountViewModel.ViewEvent.NavigateToDeleteAccountStatusActivity
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.DeleteAccountViewModel.ViewEvent.NavigateToTicketDetailsActivity

class DeleteAccountActivity : BaseComposeActivity() {

    private val viewModel: DeleteAccountViewModel by instance()

    companion object {

        // The region id travels as an intent extra that onCreate reads back under the same key.
        fun start(activity: Activity, regionId: Int?) {
            val intent = Intent(activity, DeleteAccountActivity::class.java).apply {
                putExtra("EXTRA_REGION_ID", regionId)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires. Canceled results and results without a
     * comment extra leave the view model untouched.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val comment = result.data?.getStringExtra("extra_result_comment")
            if (comment != null) {
                viewModel.onCommentChanged(comment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to -1 when the extra is absent, so the view model always receives an Int.
        viewModel.setRegionId(intent.getIntExtra("EXTRA_REGION_ID", -1))

        setContent {
            ComposeTheme {
                DeleteAccount()
            }
        }

        observeNavigationActions()
        addBackCallbackWithDefaults { viewModel.onBackClicked() }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection runs only between STARTED and STOPPED and restarts on each return, so
            // navigation never fires while the activity is in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { action ->
                    when (action) {
                        Finish -> finish()
                        is NavigateToTicketDetailsActivity ->
                            Launcher.startTicketDetailsActivity(this@DeleteAccountActivity, resultLauncher, action.comment)
                        is NavigateToDeleteAccountStatusActivity ->
                            Launcher.startDeleteAccountStatusActivity(this@DeleteAccountActivity, action.ticketId)
                    }
                }
            }
        }
    }

    @Composable
    private fun DeleteAccount() {
        // Each new state recomposes the screen, the dialogs and the loader together.
        val viewState by viewModel.stateFlow.collectAsState()

        DeleteAccountScreen(
            content = viewState.content,
            callbacks = CalraVel(
                onBackClicked = viewModel::onBackClicked,
                onCommentClicked = viewModel::onCommentClicked,
                onItemChecked = viewModel::onReasonSelected,
                onDeleteAccountClicked = viewModel::onDeleteAccountClicked
            )
        )

        // Dismissing any dialog is routed back to the view model, which owns the dialog state.
        HandleDialogs(viewState.dialogState, viewModel::dismissDialog)

        showProgress(viewState.isShowLoader)
    }
}
