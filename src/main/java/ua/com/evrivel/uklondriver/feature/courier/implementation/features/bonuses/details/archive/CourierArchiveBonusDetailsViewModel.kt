/*
 * Loads an archived bonus program by calculation id and turns it into a Loaded view state for the
 * screen. Navigation is reported through a separate event flow. State is a StateFlow that starts
 * at Default, so collectors always get a value. Back navigation is a one-shot SharedFlow event
 * emitted both by onBackPressed and by a failed load. The conversion combines the program with a
 * currency symbol looked up from the program's currency code.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.archive

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.bonus2.buildInfoItems
import app.bonus2.buildPeriodStatusItems
import app.bonus2.buildStatusItem
import app.bonus2.programTypeLabelRes
import app.resources.StringProvider
import app.usecase2.GetCurrencyNameUseCase
import base.BaseViewModel
import courier.bonus.details.CourierArchiveBonusStatus
import courier.bonus.details.LorraRixDetailsDurationItem
import courier.bonus.details.LorraRixDetailsStepItem
import courier3.LorraRixProgram
import courier3.currentCompletedOrdersCount
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import bonuses2.GetBonusSummaryUseCase
import strings.R

class CourierArchiveBonusDetailsViewModel(
    private val resourceProvider: StringProvider,
    private val getArchiveBonusUseCase: GetBonusSummaryUseCase,
    private val getCurrencySymbolByCodeUseCase: GetCurrencyNameUseCase,
) : BaseViewModel() {

    /**
     * Replay and buffer are both zero, so emit suspends until current collectors receive the
     * event. If nothing is collecting at that moment, the event is dropped.
     */
    private val _navigation = MutableSharedFlow<Event>()
    val navigation = _navigation.asSharedFlow()

    private val _state = MutableStateFlow<ViewState>(ViewState.Default)
    val state = _state
        .asStateFlow()

    /**
     * Any failure other than cancellation navigates back, so no empty screen is left under the
     * generic title. Each call starts a separate load,
     * and the last one to finish sets the state.
     */
    fun loadArchiveBonus(calculationId: String) = viewModelScope.launch {
        runCatching {
            val bonusProgram = getArchiveBonusUseCase.execute(calculationId)
            // A missing specification or currency is passed on as an empty string before the
            // symbol lookup, instead of failing at this line.
            val currencySymbol = getCurrencySymbolByCodeUseCase.execute(bonusProgram.specification?.currency.orEmpty())
            // Mapping runs inside runCatching, so an exception while building the items also ends
            // in navigating back.
            bonusProgram.toLoadedState(currencySymbol)
        }.onSuccess { loadedState ->
            _state.update { loadedState }
        }.onFailure { throwable ->
            if (throwable !is CancellationException) {
                // Cancellation is excluded so that cancelling the ViewModel scope does not emit a
                // back event.
                _navigation.emit(Event.ToBack)
            }
        }
    }

    fun onBackPressed() = viewModelScope.launch {
        _navigation.emit(Event.ToBack)
    }

    /**
     * Builds every Loaded field from the program and the looked-up currency symbol. The status and
     * durations builders also receive the string provider.
     */
    private fun LorraRixProgram.toLoadedState(
        currencySymbol: String,
    ): ViewState = ViewState.Loaded(
        titleResId = programTypeLabelRes(programType),
        completedOrdersCount = currentCompletedOrdersCount(),
        steps = buildPeriodStatusItems(programStatus, currencySymbol),
        status = buildStatusItem(resourceProvider, currencySymbol),
        durations = buildInfoItems(resourceProvider),
    )

    @Stable
    sealed class ViewState(
        @param:StringRes
        open val titleResId: Int,
    ) {
        // Initial state before any load succeeds, carrying only the default details title.
        data object Default : ViewState(titleResId = R.string.courier_bonus_details_title)

        data class Loaded(
            @param:StringRes
            override val titleResId: Int,
            val completedOrdersCount: Int,
            val steps: List<LorraRixDetailsStepItem>,
            val status: CourierArchiveBonusStatus,
            val durations: List<LorraRixDetailsDurationItem>,
        ) : ViewState(titleResId)
    }

    sealed interface Event {
        /**
         * The only navigation event, shared by the back button and by load failures.
         */
        data object ToBack : Event
    }
}
