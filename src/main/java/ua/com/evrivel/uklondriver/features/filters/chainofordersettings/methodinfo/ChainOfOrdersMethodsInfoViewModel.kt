/*
 * Drives a screen that explains two pickup methods, chain and home. On creation it logs an
 * analytics event, then asynchronously resolves the texts for both methods and copies them into
 * state. The back event is turned into a finish effect.
 */
package ua.com.evrivel.uklondriver.features.filters.chainofordersettings.methodinfo

import app.platform.TrackingService
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.mvi.MviViewModel
import app.region.GetRegionStringResUseCase
import ua.com.evrivel.uklondriver.R

class ChainOfOrdersMethodsInfoViewModel(
    private val getRegionStringResUseCase: GetRegionStringResUseCase,
    private val evrivelAnalyticsSection: TrackingService
) : MviViewModel<ScreenState, ScreenEvent, ScreenEffect>(
    ScreenState()
) {

    init {
        trackSettingsInfoOpened()
        // The lookups run in viewModelScope, so the screen first renders the default ScreenState
        // and is filled in once they return. The work is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            val chainTitle =
                getRegionStringResUseCase.getStringResId(GetRegionStringResUseCase.RegionStringConsumer.METHOD_INFORMER_CHAIN_TITLE)
            val chainDescription =
                getRegionStringResUseCase.getStringResId(GetRegionStringResUseCase.RegionStringConsumer.METHOD_INFORMER_CHAIN_DESCRIPTION)
            // The home title is a fixed resource, while the other three texts are looked up by
            // region.
            val homeTitle = R.string.chain_orders_filter_method_pickup_home_region_title
            val homeDescription =
                getRegionStringResUseCase.getStringResId(GetRegionStringResUseCase.RegionStringConsumer.METHOD_INFORMER_HOME_DESCRIPTION)
            // The progress flag keeps its current value
            updateState {
                it.copy(
                    chainInfo = ScreenState.MethodInfo(chainTitle, chainDescription),
                    homeInfo = ScreenState.MethodInfo(homeTitle, homeDescription)
                )
            }
        }
    }

    override fun onEvent(event: ScreenEvent) {
        // All other events are ignored.
        if (event == ScreenEvent.BackPressedEvent) {
            offerEffect(ScreenEffect.FinishEffect)
        }
    }

    private fun trackSettingsInfoOpened() {
        evrivelAnalyticsSection.logInfo("fast_search_settings_info_open")
    }
}
