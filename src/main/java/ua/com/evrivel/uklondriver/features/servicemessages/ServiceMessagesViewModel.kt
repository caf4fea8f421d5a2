/*
 * Drives the service messages screen. Actions arrive through onEvent, which either emits a Close
 * effect or switches the current tab in state. Each tab switch also pushes a progress flag into a
 * separate flow exposed by progressState. Analytics are logged when the view model is created and
 * on the first visit to tickets history.
 */
package ua.com.evrivel.uklondriver.features.servicemessages

import app.platform.TrackingService
import androidx.lifecycle.viewModelScope
import app.mvi.MviViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.features.servicemessages.ScreenState.ScreenTab
import usecase.ShouldRestrictScreenCaptureUseCase

private const val TICKETS_HISTORY_SCREEN = "tickets_history_screen"
private const val SERVICE_NOTIFICATIONS_SCREEN = "service_notifications_screen"

internal class ServiceMessagesViewModel(
    private val evrivelAnalyticsSection: TrackingService,
    private val shouldRestrictScreenCaptureUseCase: ShouldRestrictScreenCaptureUseCase,
) : MviViewModel<ScreenState, ServiceMessagesAction, ServiceMessagesEffect>(
    initialScreenState = ScreenState(),
) {

    /**
     * Set on the first switch to tickets history, so its analytics entry is logged at most once
     * per view model instance.
     */
    private var ticketsHistoryShown = false
    /**
     * Evaluated on the first tab change and then cached for the rest of the view model's life.
     */
    private val isScreenCaptureRestricted by lazy { shouldRestrictScreenCaptureUseCase.isEnabled() }
    private val progressFlow = MutableStateFlow(false)
    private val progressState: StateFlow<Boolean> = progressFlow

    init {
        evrivelAnalyticsSection.logInfo(SERVICE_NOTIFICATIONS_SCREEN)
    }

    override fun onEvent(event: ServiceMessagesAction) {
        super.handleEvent(event)
        when (event) {
            ServiceMessagesAction.BackClicked -> offerEffect(ServiceMessagesEffect.Close)
            is ServiceMessagesAction.TabChanged -> onTabChanged(event.tab)
            is ServiceMessagesAction.OnNavigateToTicketsHistory -> {
                if (event.navigateToTicketsHistory) onTabChanged(ScreenTab.TICKETS_HISTORY)
            }
        }
    }

    fun progressState(): StateFlow<Boolean> = progressState

    private fun onTabChanged(screenTab: ScreenTab) {
        updateState { copy(currentTab = screenTab) }

        viewModelScope.launch {
            // Progress is true only on the messages tab while screen capture is restricted. For
            // example, switching to tickets history always emits false.
            if (isScreenCaptureRestricted && screenTab == ScreenTab.MESSAGES) {
                progressFlow.emit(true)
            } else {
                progressFlow.emit(false)
            }
            if (screenTab == ScreenTab.TICKETS_HISTORY && !ticketsHistoryShown) {
                ticketsHistoryShown = true
                evrivelAnalyticsSection.logInfo(TICKETS_HISTORY_SCREEN)
            }
        }
    }
}
