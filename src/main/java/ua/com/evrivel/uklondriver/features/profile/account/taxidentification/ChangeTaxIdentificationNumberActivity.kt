/*
 * Hosts the Compose screen for changing a tax identification number, with a Kodein-injected view
 * model holding all state and logic. onCreate passes the launch extras to the view model, then
 * starts collecting its one-off effects and sets the Compose content. The UI renders from the view
 * model's stateFlow, and every user action goes back to a view-model method. Dialogs come from the
 * dialogState field of the same ViewState, while navigation (finish, info screen) arrives
 * separately through the effects flow.
 */
package ua.com.evrivel.uklondriver.features.profile.account.taxidentification

import taxidentification.TaxIdentificationCallbacks
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.components.MessageDialog
import app.ui.components.MessageDialogItem
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import org.kodein.di.instance
import courier.main.animation.DialogColorSchema
import kotlinx.coroutines.launch
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ui.theme.ComposeTheme

class ChangeTaxIdentificationNumberActivity : BaseComposeActivity() {

    companion object {
        /**
         * Read from the EXTRA_OPENING_SOURCE intent extra to tell the view model which entry point
         * launched the screen.
         */
        enum class OpeningSource {
            POPUP,
            PROFILE,
            DIALOG,
            PUSH,
            RESTRICTION_PLATE
        }
    }

    private val viewModel by instance<ChangeTaxIdentificationNumberViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before effect collection and setContent, so the view model has its input before the
        // first state is rendered; prefill defaults to true when the extra is absent.
        viewModel.setData(
            isPrefill = intent.getBooleanExtra("EXTRA_TIN_PREFILL_ENABLED", true),
            openingSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed getter is used; it gives null when the extra is
                // missing.
                intent.getSerializableExtra("EXTRA_OPENING_SOURCE", OpeningSource::class.java)
            } else {
                // On older APIs the safe cast `as?` turns a missing or wrongly typed extra into
                // null instead of throwing.
                @Suppress("DEPRECATION")
                (intent.getSerializableExtra("EXTRA_OPENING_SOURCE") as? OpeningSource)
            }
        )

        observeNavigationActions()
        // Back presses go to the view model, which decides through its effects whether the screen
        // finishes.
        addBackCallbackWithDefaults { viewModel.onBackPressed() }

        setContent {
            val state = viewModel.stateFlow.collectAsState().value
            ComposeTheme {
                ChangeTaxIdentificationNumberContent(state)
            }
            // Composed from the same state snapshot as the screen, so a dialog appears whenever
            // dialogState changes.
            HandleDialogs(state)
        }
    }

    @Composable
    private fun ChangeTaxIdentificationNumberContent(state: ViewState) {
        // Runs on each recomposition, keeping the base activity's progress indicator in step with
        // showProgress.
        if (state.showProgress) showProgress() else hideProgress()
        ChangeTaxIdentificationNumberScreen(
            state,
            TaxIdentificationCallbacks(
                onSaveClicked = viewModel::onSaveClicked,
                onBackPressed = viewModel::onBackPressed,
                onTinInfoClicked = viewModel::onTinInfoClicked,
                onTinTextChanged = viewModel::onTinChanged
            )
        )
    }

    @Composable
    private fun HandleDialogs(state: ViewState) {
        when (state.dialogState) {
            is ViewState.DialogState.Error -> {
                ShowErrorDialog(
                    state.dialogState.titleRes,
                    state.dialogState.descriptionRes
                )
            }

            ViewState.DialogState.TinUpdatedSuccessfully -> {
                ShowSuccessDialog()
            }

            else -> Unit
        }
    }

    @Composable
    private fun ShowErrorDialog(@StringRes titleRes: Int, @StringRes descriptionRes: Int) {
        MessageDialog(
            item = MessageDialogItem(
                title = stringResource(titleRes),
                description = stringResource(descriptionRes),
                colorSchema = DialogColorSchema.RED
            ),
            onButtonClick = viewModel::dismissError
        )
    }

    @Composable
    private fun ShowSuccessDialog() {
        MessageDialog(
            item = MessageDialogItem(
                title = stringResource(R.string.saved_successfully),
                description = stringResource(R.string.data_saved_and_will_be_checked),
                colorSchema = DialogColorSchema.GREEN
            ),
            onButtonClick = viewModel::onDialogButtonClicked
        )
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on start, so navigation is not handled in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { action ->
                    handleNavigationEvent(action)
                }
            }
        }
    }

    private fun handleNavigationEvent(effect: ChangeTaxIdentificationNumberViewModel.TaxIdentificationEffect) {
        when (effect) {
            ChangeTaxIdentificationNumberViewModel.TaxIdentificationEffect.Finish -> {
                // Tells the calling screen that the flow ended normally before closing.
                setResult(RESULT_OK)
                finish()
            }

            is ChangeTaxIdentificationNumberViewModel.TaxIdentificationEffect.ShowInfo -> {
                // Opens the info screen on top, so this activity stays in the back stack.
                Launcher.startInfoActivity(this, effect.type)
            }
        }
    }
}
