/*
 * Hosts a Compose screen for setting a location by hand, with a view model injected through
 * Kodein. The view model's state flow drives both the screen and which of two dialogs is drawn,
 * and every screen callback and dialog button calls back into that view model. A Finish effect
 * from the view model's event stream closes the activity. In onCreate, the intent's editing flag
 * is passed to the view model before content is set. Both event collection and system back presses
 * are also wired up there.
 */
package ua.com.evrivel.uklondriver.features.geochange

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.ui.components.ComposeRequestDialog
import app.ui.components.RequestDialogItem
import extensions.setOnBackPressedCallback
import dalrero.DalreRoCallbacks
import kotlinx.coroutines.launch
import locale.stringResource
import org.kodein.di.instance
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.R

class ChangeGeoManuallyActivity : BaseComposeActivity() {

    companion object

    private val viewModel: ChangeGeoManuallyViewModel by instance()

    @Composable
    private fun ChangeGeoManuallyContent() {
        // Collecting the state flow with collectAsState makes this composable recompose on each
        // new view state, so the screen and the dialog always show the same state.
        val viewState = viewModel.state.collectAsState().value

        // The dialog is composed alongside the screen rather than instead of it; a null dialog
        // state draws nothing extra.
        viewState.dialogState.HandleDialogState()

        // Any map camera movement calls markLocationNotSaved, so the view model learns of unsaved
        // changes without coordinates being passed from here.
        ChangeGeoManuallyScreen(
            viewState = viewState,
            callbacks = DalreRoCallbacks(
                onChangeLocationClicked = viewModel::onChangeLocationClicked,
                onMapCameraMoved = viewModel::markLocationNotSaved,
                onDalreRoOnboardingCloseClicked = viewModel::onDalreRoOnboardingCloseClicked,
                onBackPressed = viewModel::onBackPressed
            )
        )
    }

    @Composable
    private fun ChangeGeoManuallyViewModel.ViewState.DialogState?.HandleDialogState() {
        // This is a when statement, not an expression, so any dialog state not matched by these
        // equality checks simply draws nothing.
        when {
            this == ChangeGeoManuallyViewModel.ViewState.DialogState.ShowChangeGeoConfirmationDialog ->
                ShowChangeGeoConfirmationDialog()

            this == ChangeGeoManuallyViewModel.ViewState.DialogState.ShowLocationChangedButNotSavedDialog ->
                ShowLocationChangedButNotSavedDialog()

            this == null -> Unit
        }
    }

    @Composable
    private fun ShowChangeGeoConfirmationDialog() {
        val requestItem = RequestDialogItem(
            title = stringResource(R.string.department_title),
            description = stringResource(R.string.department_message),
            positiveButtonText = stringResource(id = R.string.yes),
            negativeButtonText = stringResource(id = R.string.no),
            checkBoxProperties = RequestDialogItem.CheckBoxProperties(
                text = stringResource(R.string.department_cant_get_location)
            )
        )

        // This dialog carries a checkbox, so it uses the with-check callbacks, unlike the
        // not-saved dialog below.
        ComposeRequestDialog(
            item = requestItem,
            onPositiveClickWithCheck = viewModel::onConfirmChangeGeoDialogPositivePressed,
            onNegativeClickWithCheck = viewModel::onConfirmChangeGeoDialogNegativePressed
        )
    }

    @Composable
    private fun ShowLocationChangedButNotSavedDialog() {
        val requestItem = RequestDialogItem(
            title = stringResource(R.string.department_not_save_title),
            description = stringResource(R.string.department_not_save_message),
            positiveButtonText = stringResource(id = R.string.yes),
            negativeButtonText = stringResource(id = R.string.no),
        )

        // Declining only dismisses the dialog and leaves the view model's other state as it was.
        ComposeRequestDialog(
            item = requestItem,
            onPositiveClick = viewModel::onLocationChangedButNotSavedDialogPositivePressed,
            onNegativeClick = viewModel::dismissDialog,
        )
    }

    private fun observeNavigationEvents() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarted when it
            // returns, so finish() is only called from a started activity.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    if (event == ChangeGeoManuallyViewModel.Effect.Finish) finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to false.
        viewModel.setRetryEditMockGeo(
            intent.getBooleanExtra("IS_EDITING_MANUAL_LOCATION_EXTRA", false)
        )

        setContent {
            ComposeTheme {
                ChangeGeoManuallyContent()
            }
        }
        observeNavigationEvents()
        // Back presses go to the view model instead of closing directly, letting it decide between
        // finishing and showing a dialog.
        setOnBackPressedCallback(this) { viewModel.onBackPressed() }
    }
}
