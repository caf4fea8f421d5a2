/*
 * Draws the demo-mode screen shown when an order fails to load: a toolbar whose close action, a
 * bottom retry button and an error dialog all report taps as LoadDemoOrderErrorAction values to
 * viewModel.onEvent. The view model answers by updating screenState, which this screen collects,
 * so a change of dialogState recomposes it and shows or removes the dialog. The scaffold and the
 * dialog are emitted side by side, so the dialog appears over the screen rather than replacing it.
 */
package ua.com.evrivel.uklondriver.features.demo.loadordererror

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.demo.ComposableSingletons
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import app.ui.components.showMessageDialog
import courier.main.animation.DialogColorSchema
import locale.stringResource
import ui.theme.DriverTheme

@Composable
internal fun LoadDemoOrderErrorScreen(viewModel: LoadDemoOrderErrorViewModel) {
    // collectAsState with no initial value reads the StateFlow's current value at once; each later
    // ScreenState causes recomposition.
    val screenState by viewModel.screenState.collectAsState()
    // The content receives only the callback; the progress flag in ScreenState is not read
    // anywhere on this screen.
    LoadDemoOrderErrorContent(viewModel::onEvent)
    HandleDialogs(screenState.dialogState, viewModel::onEvent)
}

@Composable
private fun LoadDemoOrderErrorContent(onEvent: (LoadDemoOrderErrorAction) -> Unit) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.txt_title_demo_mode),
                navigationConfig = NavigationConfig(callback = { onEvent(LoadDemoOrderErrorAction.CloseScreenClickAction) }),
            )
        },
        bottomBar = {
            DriverButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.space10, vertical = AppDimens.space8),
                state = BannerButtonState(
                    text = stringResource(R.string.txt_retry),
                    onClick = { onEvent(LoadDemoOrderErrorAction.RetryClickAction) },
                ),
            )
        },
        backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
        content = ComposableSingletons.loadDemoOrderErrorContent,
    )
}

@Composable
private fun HandleDialogs(dialogState: ScreenState.DialogState?, onEvent: (LoadDemoOrderErrorAction) -> Unit) {
    // Only GeneralErrorDialog draws a dialog and null draws nothing; as a statement over a
    // non-sealed interface, this when needs no else branch.
    when (dialogState) {
        ScreenState.DialogState.GeneralErrorDialog -> GeneralErrorDialog(onEvent)
        null -> Unit
    }
}

@Composable
private fun GeneralErrorDialog(onEvent: (LoadDemoOrderErrorAction) -> Unit) {
    val dialogItem = MessageDialogItem(
        title = stringResource(R.string.txt_demo_error_dialog_title),
        description = stringResource(R.string.txt_demo_error_dialog_desc),
        colorSchema = DialogColorSchema.RED,
    )
    // Closing the dialog sends DialogCloseClickAction; the dialog stays composed only while
    // dialogState remains GeneralErrorDialog.
    showMessageDialog(dialogItem) { onEvent(LoadDemoOrderErrorAction.DialogCloseClickAction) }
}
