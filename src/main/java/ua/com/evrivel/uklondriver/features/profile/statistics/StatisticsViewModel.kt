/*
 * Drives the earnings statistics screen: it loads totals, bonuses, commissions and order counts
 * for one wallet over a chosen period and exposes them through the MVI screen state. Loading
 * starts only once a non-null wallet id reaches walletIdFlow, and every later reload (refresh or
 * period change) goes through loadData, which turns the current period into a time range and hands
 * it to refreshData. refreshData keeps a single in-flight request in refreshJob and cancels the
 * previous one, so the progress flag and error state always reflect the newest request. The period
 * picker is a bottom sheet whose row index is mapped back to a StatisticsPeriod.
 */
package ua.com.evrivel.uklondriver.features.profile.statistics

import androidx.lifecycle.viewModelScope
import earnings.EarningsStatistics
import earnings.StatisticsPeriod
import app.format.statisticsPeriodLabel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.MviViewModel
import app.platform.TrackingService
import statistics.GetStatisticsUseCase
import app.time.TimeFormatter
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.GetUsabillaCustomProperties
import app.usecase2.IsPrivateEntrepreneurUseCase

class StatisticsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val dateTimeUseCase: TimeFormatter,
    private val getStatisticsUseCase: GetStatisticsUseCase,
    private val getCurrencySymbolByCodeUseCase: GetCurrencyNameUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val getUsabillaCustomProperties: GetUsabillaCustomProperties,
    private val shouldRestrictScreenCaptureUseCase: FirebaseFeatureChecker,
    private val isPrivateEntrepreneurUseCase: IsPrivateEntrepreneurUseCase,
) : MviViewModel<ScreenState, StatisticsAction, StatisticsEffect>(ScreenState()) {

    /**
     * A StateFlow ignores an emission equal to its current value, so passing the same wallet id
     * twice triggers only one load.
     */
    private val walletIdFlow = MutableStateFlow<String?>(null)
    /**
     * Read by loadData, openFilterPopup and the period picker, so it must be updated before
     * loadData runs.
     */
    private var period = StatisticsPeriod.TODAY
    private var refreshJob: Job? = null

    init {
        // Each new non-null wallet id starts a full reload for the current period.
        walletIdFlow.filterNotNull().onEach {
            loadData()
        }.launchIn(viewModelScope)
        sendUsabillaEvent()
        updateCurrencySymbol()
    }

    override fun onEvent(event: StatisticsAction) {
        // The base class gets the event before this screen dispatches it.
        super.handleEvent(event)
        when (event) {
            StatisticsAction.BackClicked -> offerEffect(StatisticsEffect.Close)
            StatisticsAction.Refresh -> loadData()
            StatisticsAction.TimeRangeClicked -> openFilterPopup()
            is StatisticsAction.TimeRangeChangedClicked -> onPeriodSelected(event.selectedRange)
            StatisticsAction.CloseStatisticsRangesBottomSheet -> resetFilterState()
            StatisticsAction.TipsDetailsClicked -> offerEffect(StatisticsEffect.NavigateToTipsDetails)
        }
    }

    fun setWalletId(walletId: String?) {
        // A null id closes the screen; otherwise the id is emitted from a coroutine and the
        // collector in init performs the load.
        walletId
            ?.run { viewModelScope.launch { walletIdFlow.emit(this@run) } }
            ?: run { offerEffect(StatisticsEffect.Close) }
    }

    private fun resetFilterState() {
        updateState { copy(content = content.copy(bottomSheet = null)) }
    }

    /**
     * Despite the name, this only sets the screen-capture restriction flag from the feature
     * checker, once, at construction.
     */
    private fun updateCurrencySymbol() {
        updateState {
            copy(
                isScreenCaptureRestricted = MutableStateFlow(shouldRestrictScreenCaptureUseCase.isEnabled()),
            )
        }
    }

    /**
     * Clearing errorState here hides an error left by an earlier failed request once a later one
     * succeeds.
     */
    private fun showStatistics(statistics: EarningsStatistics, isPrivateEntrepreneur: Boolean) {
        updateState {
            copy(
                errorState = null,
                content = content.copy(
                    totalAmount = statistics.totalIncome,
                    currencySymbol = getCurrencySymbolByCodeUseCase.execute(statistics.currencyCode),
                    orderProfits = statistics.ordersProfit.toPayment(isPrivateEntrepreneur),
                    bonuses = statistics.statisticsProfit.toBonus(),
                    compensations = statistics.statisticsProfit.toAdditional(),
                    commissions = statistics.commission.toCommission(),
                    ordersStatistics = statistics.ordersStatistics.toOrdersStatistics(),
                    canceledOrdersPercentage = statistics.ordersStatistics.canceledOrdersPercentage,
                ),
            )
        }
    }

    /**
     * The period label is updated before the range is computed, so it changes even when
     * refreshData later returns early because no wallet id is set yet.
     */
    private fun loadData() {
        viewModelScope.launch {
            updateState {
                copy(
                    content = content.copy(
                        rangesRes = statisticsPeriodLabel(period),
                    ),
                )
            }
            val range = dateTimeUseCase.getPeriodRange(period)
            refreshData(range)
        }
    }

    private fun openFilterPopup() {
        evrivelAnalyticsSection.logInfo("statistic_filter_popup")
        updateState {
            copy(
                content = content.copy(
                    bottomSheet = ScreenState.Content.BottomSheet.StatisticsRangesBottomSheet(
                        rangesStringRes = buildPeriodTitleIds(),
                        selectedPeriod = period,
                    ),
                ),
            )
        }
    }

    /**
     * An index outside StatisticsPeriod.entries, for example 9, falls back to TODAY, while
     * sendPeriodChosenEvent logs it through its else branch.
     */
    private fun onPeriodSelected(selectedRange: Int) {
        period = StatisticsPeriod.entries.getOrNull(selectedRange) ?: StatisticsPeriod.TODAY
        // The sheet is closed before reloading, so loadData works with the new period.
        resetFilterState()
        sendPeriodChosenEvent(selectedRange)
        loadData()
    }

    /**
     * Ordinals are compared with the raw index because the sheet rows follow the declaration order
     * of StatisticsPeriod.
     */
    private fun sendPeriodChosenEvent(selectedRange: Int) {
        val periodTitle = when (selectedRange) {
            StatisticsPeriod.TODAY.ordinal -> "statistics_payment_period_today"
            StatisticsPeriod.YESTERDAY.ordinal -> "statistics_payment_period_yesterday"
            StatisticsPeriod.CURRENT_WEEK.ordinal -> "statistics_payment_period_current_week"
            StatisticsPeriod.LAST_WEEK.ordinal -> "statistics_payment_period_last_week"
            StatisticsPeriod.CURRENT_MONTH.ordinal -> "statistics_payment_period_current_month"
            StatisticsPeriod.LAST_MONTH.ordinal -> "statistics_payment_period_last_month"
            else -> ""
        }
        evrivelAnalyticsSection.logEvent(
            "statistic_filter_popup_chosen_period",
            hashMapOf("payment_period_dialog_title" to periodTitle),
        )
    }

    /**
     * range.first and range.second are passed as the start and end bounds to fetchStatistics.
     */
    private fun refreshData(range: Pair<Long, Long>) {
        val walletId = walletIdFlow.value ?: return
        // Cancelling the older request keeps a slow response for a previous period from
        // overwriting newer data.
        refreshJob?.cancel()
        val job = viewModelScope.launch {
            updateState { copy(progress = true) }
            // runCatching also catches the CancellationException thrown when this job is cancelled
            // by a newer refresh.
            runCatching {
                withContext(ioDispatcher) {
                    // Both calls run in parallel on the IO dispatcher, and the result pair
                    // completes only when both finish; a failure in either reaches onFailure.
                    val statistics = async { getStatisticsUseCase.fetchStatistics(walletId, range.first, range.second) }
                    val isPrivateEntrepreneur = async { isPrivateEntrepreneurUseCase.execute(walletId) }
                    statistics.await() to isPrivateEntrepreneur.await()
                }
            }
                .onSuccess { (statistics, isPrivateEntrepreneur) -> showStatistics(statistics, isPrivateEntrepreneur) }
                .onFailure { if (isActive) updateState { copy(errorState = ScreenState.ErrorState(R.string.common_title_error_common, R.string.common_body_error_common)) } }
        }
        refreshJob = job
        // A cancelled older job completes after refreshJob already points to its replacement, so
        // only the current job may clear the progress flag.
        job.invokeOnCompletion {
            if (refreshJob === job) updateState { copy(progress = false) }
        }
    }

    private fun sendUsabillaEvent() {
        viewModelScope.launch {
            // The effect is emitted only after the custom properties have been fetched.
            val customProperties = getUsabillaCustomProperties.execute()
            offerEffect(StatisticsEffect.SendUsabillaEvent("open_statistic_screen", customProperties))
        }
    }

    /**
     * The order must match StatisticsPeriod.entries, because the selected row index is mapped to a
     * period through entries in onPeriodSelected.
     */
    private fun buildPeriodTitleIds(): List<Int> = listOf(
        R.string.statistic_filters_dialog_title_today,
        R.string.statistic_filters_dialog_title_yesterday,
        R.string.statistic_filters_dialog_title_current_week,
        R.string.statistic_filters_dialog_title_last_week,
        R.string.statistic_filters_dialog_title_current_month,
        R.string.statistic_filters_dialog_title_last_month,
    )
}
