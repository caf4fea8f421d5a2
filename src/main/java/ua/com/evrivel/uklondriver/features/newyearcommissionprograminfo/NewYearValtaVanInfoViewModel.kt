/*
 * Backs the New Year commission program info pop-up. On creation it records a pop-up view event
 * and, in a second coroutine, loads two region-dependent string resource ids into the screen
 * state. Its only action, a confirm click, emits a Finish effect. Both coroutines start in
 * viewModelScope, so which one finishes first is not fixed.
 */
package ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.mvi.MviViewModel
import app.region.GetRegionStringResUseCase
import app.region.GetRegionStringResUseCase.RegionStringConsumer
import promotion.ScreenState
import app.usecase2.TrackNewYearAnimationUseCase
import app.usecase2.TrackNewYearAnimationUseCase.AnimationEventType

class NewYearValtaVanInfoViewModel(
    private val trackNewYearAnimationUseCase: TrackNewYearAnimationUseCase,
    private val getRegionStringResUseCase: GetRegionStringResUseCase,
) : MviViewModel<ScreenState, ProgramInfoAction, ProgramInfoEffect>(ScreenState()) {

    init {
        viewModelScope.launch {
            trackNewYearAnimationUseCase.track(AnimationEventType.POP_UP_VIEW)
        }
        checkUserCountry()
    }

    override fun onEvent(event: ProgramInfoAction) {
        when (event) {
            ProgramInfoAction.ConfirmClick -> offerEffect(ProgramInfoEffect.Finish)
        }
    }

    /**
     * Both ids are fetched one after the other and written in a single state update, so the screen
     * receives the description and the promotion text together.
     */
    private fun checkUserCountry() = viewModelScope.launch {
        val regionInfo = getRegionStringResUseCase.getStringResId(RegionStringConsumer.NEW_YEAR_COMMISSION_PROGRAM_PROMOTION)
        val descriptionRes = getRegionStringResUseCase.getStringResId(RegionStringConsumer.NEW_YEAR_COMMISSION_PROGRAM_DESCRIPTION)
        updateState {
            it.copy(descriptionRes = descriptionRes, programPromotionText = regionInfo)
        }
    }
}
