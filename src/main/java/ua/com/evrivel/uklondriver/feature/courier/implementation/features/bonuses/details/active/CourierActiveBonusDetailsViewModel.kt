/*
 * Loads one active bonus program by calculation id, looks up the symbol for its currency code and
 * maps both into a Loaded view state, which the screen reads from a StateFlow. Until setup
 * succeeds, the state stays Default with its default title. Load failures and back presses both
 * emit ToBack on a shared event flow, so the screen handles both with one navigation path.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.active

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import courier.bonus.details.LorraRixDetailsDurationItem
import courier.bonus.details.LorraRixDetailsStepItem
import app.bonus2.buildInfoItems
import app.bonus2.buildPeriodStatusItems
import app.bonus2.programTypeLabelRes
import courier3.LorraRixProgram
import courier3.completionRatio
import courier3.currentCompletedOrdersCount
import courier3.isBonusEligible
import bonuses2.GetBonusDetailsUseCase
import app.usecase2.GetCurrencySymbolByCodeUseCase
import designsystem.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import app.resources.StringProvider

class CourierActiveBonusDetailsViewModel(private val resourceProvider: StringProvider, private val getCourierActiveBonusUseCase: GetBonusDetailsUseCase, private val getCurrencySymbolByCodeUseCase: GetCurrencySymbolByCodeUseCase) : BaseViewModel() {

    /**
     * With no replay, an event emitted while nothing collects the flow is dropped rather than
     * stored.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    val events: Flow<Event> = mutableEvents.asSharedFlow()
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Default)
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    @Stable
    sealed class ViewState(@StringRes open val titleResId: Int) {

        data object Default : ViewState(R.string.bonusDetailsDefaultTitle)

        data class Loaded(
            @StringRes override val titleResId: Int,
            val showExclamationMark: Boolean,
            val progress: Float,
            val showProgress: Boolean,
            @ColorRes val progressColorRes: Int,
            val completedOrdersCount: Int,
            val steps: List<LorraRixDetailsStepItem>,
            val durations: List<LorraRixDetailsDurationItem>
        ) : ViewState(titleResId)
    }

    sealed interface Event {
        data object ToBack : Event
    }

    /**
     * Eligibility hides the progress bar but shows the exclamation mark and eligible color. For
     * example, a ratio of 0.5 while not eligible shows the bar, while a ratio of 0 hides it
     * whatever the eligibility.
     */
    private fun mapToState(bonusProgram: LorraRixProgram, currencySymbol: String): ViewState {
        val isEligible = bonusProgram.isBonusEligible()
        val completion = bonusProgram.completionRatio()
        return ViewState.Loaded(
            titleResId = programTypeLabelRes(bonusProgram.programType),
            showExclamationMark = isEligible,
            progress = completion,
            showProgress = completion != 0f && !isEligible,
            progressColorRes = if (isEligible) R.color.bonusProgressEligible else R.color.bonusProgressDefault,
            completedOrdersCount = bonusProgram.currentCompletedOrdersCount(),
            steps = bonusProgram.buildPeriodStatusItems(
                status = bonusProgram.programStatus,
                currencySymbol = currencySymbol
            ),
            durations = bonusProgram.buildInfoItems(resourceProvider),
        )
    }

    /**
     * Each call starts its own coroutine, so calling it twice runs two loads and whichever
     * finishes last sets the state.
     */
    fun setup(calculationId: String) = viewModelScope.launch {
        // runCatching also catches CancellationException, which is why onFailure filters it out
        // below.
        runCatching {
            val bonusProgram = getCourierActiveBonusUseCase.execute(calculationId = calculationId)
            // A program without a specification or currency passes an empty code to the lookup.
            val currencySymbol = getCurrencySymbolByCodeUseCase.execute(bonusProgram.specification?.currency.orEmpty())
            mapToState(bonusProgram, currencySymbol)
        }.onSuccess { state ->
            mutableState.update { state }
        }.onFailure { error ->
            // Any failure other than cancellation closes the screen, so no empty screen is left
            if (error !is CancellationException) {
                mutableEvents.emit(Event.ToBack)
            }
        }
    }

    /**
     * Sends the same event that a failed load sends.
     */
    fun onBackPressed() = viewModelScope.launch {
        mutableEvents.emit(Event.ToBack)
    }
}
