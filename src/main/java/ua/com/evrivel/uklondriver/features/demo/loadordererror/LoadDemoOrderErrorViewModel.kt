/*
 * Runs the screen shown when the demo order's first load fails, logging analytics for opening,
 * retry and back, and turning each action into a state change or a one-off effect. A retry shows
 * progress, runs the load use case on the IO dispatcher, then emits the effect that starts demo
 * mode or shows a general error dialog.
 */
package ua.com.evrivel.uklondriver.features.demo.loadordererror

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.MviViewModel
import app.platform.TrackingService
import app.order.usecase.MakeDemoOrderInitialLoadUseCase

class LoadDemoOrderErrorViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val makeDemoOrderInitialLoadUseCase: MakeDemoOrderInitialLoadUseCase,
    private val analyticsSection: TrackingService
) : MviViewModel<ScreenState, LoadDemoOrderErrorAction, LoadDemoOrderErrorEffect>(
    ScreenState()
) {

    init {
        analyticsSection.logInfo("demo_mode_error_screen_open")
    }

    private fun makeInitialLoad() {
        analyticsSection.logInfo("demo_mode_error_screen_retry_button_tap")
        // Progress is set before the coroutine starts so the spinner shows during the load; both
        // outcome branches reset it to false.
        updateState { it.copy(progress = true) }

        viewModelScope.launch {
            // runCatching turns any exception thrown by the use case into the error dialog branch
            // instead of letting it escape the coroutine.
            runCatching {
                withContext(ioDispatcher) { makeDemoOrderInitialLoadUseCase.execute() }
            }.onSuccess {
                updateState { it.copy(progress = false) }

                offerEffect(LoadDemoOrderErrorEffect.StartDemoModeEffect)
            }.onFailure {
                updateState { it.copy(progress = false, dialogState = ScreenState.DialogState.GeneralErrorDialog) }
            }
        }
    }

    private fun onBackButtonTap() {
        analyticsSection.logInfo("demo_mode_error_screen_back_button_tap")

        offerEffect(LoadDemoOrderErrorEffect.FinishEffect)
    }

    override fun handleEvent(event: LoadDemoOrderErrorAction) {
        when (event) {
            LoadDemoOrderErrorAction.RetryClickAction -> makeInitialLoad()
            LoadDemoOrderErrorAction.CloseScreenClickAction -> onBackButtonTap()
            // Clears only the dialog; progress and other state are left unchanged.
            LoadDemoOrderErrorAction.DialogCloseClickAction -> updateState { it.copy(dialogState = null) }
        }
    }
}
