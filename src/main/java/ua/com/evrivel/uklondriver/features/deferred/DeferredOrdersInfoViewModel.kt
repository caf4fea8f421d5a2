/*
 * Backs the deferred-orders info screen. On creation it logs an analytics event and loads the
 * confirmation time from the driver configuration into its own state flow. It turns BackClicked
 * into a Close effect.
 */
package ua.com.evrivel.uklondriver.features.deferred

import app.platform.TrackingService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import confirmation.ScreenState
import app.mvi.MviViewModel
import app.usecase2.GetDriverConfigurationUseCase2

class DeferredOrdersInfoViewModel(
    private val getDeferredOrderCitySettingsUseCase: GetDriverConfigurationUseCase2,
    evrivelAnalyticsSection: TrackingService,
) :
    MviViewModel<ScreenState, DeferredOrdersInfoEvent, DeferredOrdersInfoEffect>(
        ScreenState()
    ) {
    /**
     * The screen reads this through state(). It holds a default ScreenState until
     * refreshCitySettings writes the configured value.
     */
    private val mutableState: MutableStateFlow<ScreenState> =
        MutableStateFlow(ScreenState())

    init {
        evrivelAnalyticsSection.logInfo("deferred_broadcast_info_open")
        // mutableState is declared above this block, so it is already initialized when
        // refreshCitySettings writes to it.
        refreshCitySettings()
    }

    override fun handleEvent(event: DeferredOrdersInfoEvent) {
        when (event) {
            // A back press changes no state and only emits a one-off Close effect.
            DeferredOrdersInfoEvent.BackClicked -> offerEffect(DeferredOrdersInfoEffect.Close)
        }
    }

    private fun refreshCitySettings() {
        // update copies the current state and replaces only confirmationTimeSeconds, leaving the
        // other ScreenState fields unchanged.
        mutableState.update { state ->
            state.copy(
                confirmationTimeSeconds = getDeferredOrderCitySettingsUseCase.getDriverConfiguration().confirmationTimeSeconds
            )
        }
    }

    fun state(): StateFlow<ScreenState> = mutableState
}
