/*
 * Drives the courier statistics screen as an MVI view model. A non-null wallet id passed to
 * setWalletId flows through walletIdFlow into init, which runs the onboarding check and starts a
 * statistics load. preparePeriods turns the stored period index into a time range, and loadData
 * fetches on the IO dispatcher and writes either the mapped content or an error into ScreenState.
 * handleEvent routes user intents to bottom-sheet, onboarding and period changes, or to close and
 * navigation effects.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics

import androidx.lifecycle.viewModelScope
import app.courier.GetCourierStatisticsUseCase
import app.mvi.MviViewModel
import app.platform.TrackingService
import app.analytics.impl.StringResources
import app.settings.SettingsStore
import app.time.TimeFormatter
import app.usecase2.GetCurrencySymbolByCodeUseCase
import courier.statistics.compose.toCancellationItems
import courier.statistics.compose.toCourierStatistics
import courier.statistics.compose.toPaymentItems
import courier.statistics.compose.toStatisticsTypes
import courier.statistics.compose.toTipsCompensationItems
import earnings.EarningsStatistics
import earnings.StatisticsPeriod
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.StatisticsIntent.*

class CourierStatisticsViewModel(
	private val ioDispatcher: CoroutineDispatcher,
	private val localDataProvider: SettingsStore,
	private val getStatisticsUseCase: GetCourierStatisticsUseCase,
	private val dateTimeUseCase: TimeFormatter,
	private val getCurrencySymbolByCodeUseCase: GetCurrencySymbolByCodeUseCase,
	private val evrivelAnalyticsSection: TrackingService,
) : MviViewModel<ScreenState, StatisticsIntent, Event>(ScreenState()) {
	// Stays null until setWalletId supplies an id; loadData returns without fetching while it is
	// null.
	private val walletIdFlow = MutableStateFlow<String?>(null)
	// Holds the latest load so that a newer load can cancel it and only the newest one clears the
	// progress flag.
	private var periodsJob: Job? = null

	init {
		// Every wallet id that is set triggers the onboarding check and a reload of the statistics.
		walletIdFlow.filterNotNull().onEach {
			handleOnboarding()
			preparePeriods()
		}.launchIn(viewModelScope)
	}

	private fun showError() {
		updateState {
			it.copy(
				errorState = ScreenState.ErrorState(
					StringResources.statisticsLoadErrorTitle,
					StringResources.statisticsLoadErrorMessage,
				),
			)
		}
	}

	// The period index is saved with the data, so the shown period always matches the figures
	// loaded for it.
	private fun updateData(arrayResIndex: Int, data: EarningsStatistics) {
		updateState {
			it.copy(
				errorState = null,
				content = it.content.copy(
					selectedPeriodArrayResIndex = arrayResIndex,
					totalAmount = data.totalIncome,
					currencySymbol = getCurrencySymbolByCodeUseCase.execute(data.currencyCode),
					orderProfits = data.ordersProfit.toPaymentItems(),
					bonuses = data.statisticsProfit.toStatisticsTypes(),
					commissions = data.commission.toCancellationItems(),
					otherProfits = data.statisticsProfit.toTipsCompensationItems(),
					ordersStatistics = data.ordersStatistics.toCourierStatistics(),
				),
			)
		}
	}

	// Only hides the onboarding popup; the loaded statistics stay.
	private fun clearStatistics() {
		updateState { it.copy(content = it.content.copy(currentOnboarding = null)) }
	}

	private fun handleOnboarding() {
		viewModelScope.launch {
			// Part one of the onboarding is shown only when isSectorsEnabled returns false.
			if (!localDataProvider.isSectorsEnabled()) {
				showPeriodOnboarding()
			}
		}
	}

	private fun completeOnboarding() {
		viewModelScope.launch {
			localDataProvider.clearOrders()
		}.invokeOnCompletion {
			clearStatistics()
		}
	}

	private fun preparePeriods() {
		// Cancelling the previous load stops an older, slower response from overwriting newer
		// data.
		periodsJob?.cancel()
		val job = viewModelScope.launch {
			updateState { it.copy(progress = true) }
			val arrayResIndex = localDataProvider.getSelectedPeriod()
			// The stored index is used as a position in StatisticsPeriod.entries; for example,
			// index 0 selects the first entry.
			val periodRange = StatisticsPeriod.entries[arrayResIndex].run { dateTimeUseCase.getPeriodRange(this) }
			loadData(arrayResIndex, periodRange)
		}
		periodsJob = job
		job.invokeOnCompletion {
			// The identity check matters when a second load starts: the cancelled first job
			// completes while periodsJob already points to the second, so progress stays true
			// until the second job ends.
			if (periodsJob === job) updateState { it.copy(progress = false) }
		}
	}

	// Only dismisses the ranges bottom sheet.
	private fun resetStatistics() {
		updateState { it.copy(content = it.content.copy(bottomSheet = null)) }
	}

	// Opens the ranges sheet with the current index preselected; nothing is saved until
	// TimeRangeChanged arrives.
	private fun selectPeriod(arrayResIndex: Int) {
		updateState {
			it.copy(
				content = it.content.copy(
					bottomSheet = ScreenState.Content.BottomSheet.StatisticsRangesBottomSheet(arrayResIndex),
				),
			)
		}
	}

	private fun onTimeRangeChanged(arrayResIndex: Int) {
		viewModelScope.launch {
			localDataProvider.setSelectedPeriod(arrayResIndex)
		}.invokeOnCompletion {
			resetStatistics()
			preparePeriods()
		}
	}

	private fun showPeriodOnboarding() {
		showOnboardingPopup(
			part = ScreenState.Content.OnboardingPart.PART_ONE,
			tag = "courier_period_statistics_onbording_popup",
		)
	}

	private fun showIncomeOnboarding() {
		showOnboardingPopup(
			part = ScreenState.Content.OnboardingPart.PART_TWO,
			tag = "courier_income_statistics_onbording_popup",
		)
	}

	override fun handleEvent(event: StatisticsIntent) {
		super.handleEvent(event)

		with(event) {
			when (this) {
				BackClicked -> offerEffect(Event.Close)
				CloseOnboarding -> clearStatistics()
				CloseStatisticsRangesBottomSheet -> resetStatistics()
				Refresh -> preparePeriods()
				is TimeRangeClicked -> selectPeriod(selectedRange)
				is TimeRangeChanged -> onTimeRangeChanged(selectedRange)
				CompleteOnboarding -> completeOnboarding()
				ToOnboardingPartTwo -> showIncomeOnboarding()
				ToOnboardingPartOne -> showPeriodOnboarding()
				is OnOtherProfitClicked -> offerEffect(Event.NavigateToTipsInfo)
			}
		}
	}

	private suspend fun loadData(arrayResIndex: Int, periodRange: Pair<Long, Long>) {
		val walletId = walletIdFlow.value ?: return

		runCatching {
			withContext(ioDispatcher) {
				getStatisticsUseCase.execute(
					walletId = walletId,
					from = periodRange.first,
					to = periodRange.second,
				)
			}
		}.onSuccess {
			updateData(arrayResIndex, it)
		}.onFailure {
			// runCatching also catches the CancellationException of a superseded load, and this
			// check keeps that cancellation from being shown as an error.
			if (currentCoroutineContext().isActive) showError()
		}
	}

	private fun showOnboardingPopup(part: ScreenState.Content.OnboardingPart, tag: String) {
		// The tag is logged on every display, including when the user steps back to an earlier
		// onboarding part.
		evrivelAnalyticsSection.logInfo(tag)

		updateState {
			it.copy(
				content = it.content.copy(
					currentOnboarding = part,
				),
			)
		}
	}

	fun setWalletId(walletId: String?) {
		// Without a wallet id the screen has nothing to load, so it closes.
		if (walletId == null) {
			offerEffect(Event.Close)
		} else {
			viewModelScope.launch {
				// MutableStateFlow ignores a value equal to the current one, so setting the same
				// id again does not trigger another load.
				walletIdFlow.emit(walletId)
			}
		}
	}
}
