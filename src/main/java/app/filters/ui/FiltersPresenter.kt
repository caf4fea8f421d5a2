/*
 * Drives the order-filter list screen. When the view is attached it reads limits from the driver
 * profile, starts collectors for driver state, driver restrictions and the filters-enabled flag,
 * and runs the onboarding check. The filter list arrives through the orderFiltersUpdates flow into
 * `filters`, is narrowed by the last search query, and is drawn by renderFilters, which also picks
 * actions based on isDriverBusy. A toggle request passes a chain of checks (radius-only AUTO,
 * restriction flags, per-mode limits, chain of orders) before it is tracked and written, and the
 * network calls switch to ioDispatcher.
 */
package app.filters.ui

import app.domain.filters.DisableAllOrderFiltersUseCase
import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import app.domain.filters.GetEnabledEtherFiltersCountUseCase
import app.domain.filters.GetEnabledOfferFiltersCountUseCase
import app.domain.filters.GetOrderFilterByIdUseCase
import app.domain.filters.GetOrderFiltersCountUseCase
import app.domain.filters.ObserveOrderFiltersIsEnabledUseCase
import app.domain.filters.UpdateOrderFilterStateUseCase
import app.driver2.DriverApi
import app.filters.editor.AcceptModeView.AcceptMode
import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.region.GetRegionStringResUseCase
import app.region.GetRegionStringResUseCase.RegionStringConsumer
import app.resource.isCoroutineCancellation
import app.logging2.Logger2
import app.sectors.SectorsListProvider
import app.session.BaseSessionConnection
import app.settings.SettingsStore
import app.usecase2.GetCurrencySymbolUseCase
import app.usecase2.GetDriverRestrictionsUseCase2
import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.ObserveDriverStateUseCase
import driver.restriction.RestrictionEventType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvp.Disposable
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import ua.com.evrivel.uklondriver.base.model.filters.PaymentType
import ua.com.evrivel.uklondriver.base.model.filters.PickUpType

class FiltersPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val filtersSection: DriverApi.OrderFiltersApi,
    private val getOrderFiltersCountUseCase: GetOrderFiltersCountUseCase,
    private val getEnabledEtherFiltersCountUseCase: GetEnabledEtherFiltersCountUseCase,
    private val getEnabledOfferFiltersCountUseCase: GetEnabledOfferFiltersCountUseCase,
    private val updateOrderFilterStateUseCase: UpdateOrderFilterStateUseCase,
    private val observeOrderFiltersIsEnabledUseCase: ObserveOrderFiltersIsEnabledUseCase,
    private val disableAllOrderFiltersUseCase: DisableAllOrderFiltersUseCase,
    private val getChainOfOrdersFilterStateUseCase: GetChainOfOrdersFilterStateUseCase,
    private val getSectorsUseCase: SectorsListProvider,
    private val connectionManagerProvider: BaseSessionConnection,
    private val driverConfigurationSection: DriverApi.DriverProfileState,
    private val evrivelAnalyticsSection: TrackingService,
    private val getCurrencySymbolUseCase: GetCurrencySymbolUseCase,
    private val getOrderFilterByIdUseCase: GetOrderFilterByIdUseCase,
    private val localDataProvider: SettingsStore,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase,
    private val getOrderStatisticsUseCase: GetOrderStatisticsUseCase,
    private val restrictedFeaturesUseCase: GetDriverRestrictionsUseCase2,
    private val getRegionStringResUseCase: GetRegionStringResUseCase,
) : ScopedPresenter<FiltersView, Disposable>(mainDispatcher) {

    // Limit compared against the enabled ETHER and AUTO counts. updateMaxFilterCount replaces it
    // only with a nonzero profile value, so a profile value of 0 keeps 3.
    private var maxFilterCount = DEFAULT_MAX_FILTER_COUNT
    // Shown by renderFilters when there are no filters and no query. It is overwritten from the
    // profile on every onTakeView.
    private var searchRadius = DEFAULT_FILTER_SEARCH_RADIUS
    // Unfiltered list from the latest update emission; search results are derived from it.
    // removeFilter also edits it locally after a successful delete.
    private val filters = arrayListOf<OrderFilter>()
    // Kept so that each updateOrderFilters call cancels the fetch still in flight before it starts
    // a new one.
    private var updateJob: Job? = null
    // Cancelled before observeFilters relaunches, so only one updates collector runs. It is also
    // cancelled when the fleet-owner restriction closes the screen.
    private var observeJob: Job? = null
    // Mirrors the OFFER restriction; when true, switching a filter to AUTO is refused and
    // reverted.
    private var offerFilterEnabled = false
    private var broadcastFilterEnabled = false
    // Written by every filterByName call and reapplied whenever the list changes or a filter is
    // removed.
    private var searchQuery: String = ""
    // True while the latest restriction set contains FILTERS_BY_FLEET_OWNER.
    var isPendingClose = false
    // Written by the driver-state collector and read by renderFilters to choose between hideAll
    // and showChainActions.
    private var isDriverBusy = false

    private companion object {
        const val DEFAULT_MAX_FILTER_COUNT = 3
        const val DEFAULT_FILTER_SEARCH_RADIUS = 3F
    }

    override fun onTakeView(view: FiltersView) {
        super.onTakeView(view)
        // The profile limit is read before any collector starts, so the limit checks never see a
        // stale default after attach.
        updateMaxFilterCount()

        searchRadius = driverConfigurationSection.searchRadius

        handleDriverState()

        // Each restriction emission either closes the screen or restarts the updates collector and
        // a non-forced fetch. Both helpers cancel their previous job, so repeated emissions
        // replace the work rather than stack it.
        scope?.launch {
            restrictedFeaturesUseCase.driverRestrictions.collect { restrictedFeatures ->
                isPendingClose =
                    restrictedFeatures.contains(RestrictionEventType.FILTERS_BY_FLEET_OWNER)
                if (isPendingClose) {
                    observeJob?.cancel()
                    view.closeScreen()
                } else {
                    view.hideLoading()
                    observeFilters()
                    updateOrderFilters(false)
                    // The flags are stored on every non-closing emission and are read later, when
                    // the user toggles a filter.
                    offerFilterEnabled = restrictedFeatures.contains(RestrictionEventType.OFFER)
                    broadcastFilterEnabled =
                        restrictedFeatures.contains(RestrictionEventType.BROADCAST)
                }
            }

        }
        // The handler logs every failure except cancellation.
        scope?.launch(CoroutineExceptionHandler { _, exception ->
            if (!exception.isCoroutineCancellation()) {
                Logger2.logWtf(exception, exception.localizedMessage)
            }
        }) {
            observeOrderFiltersIsEnabledUseCase.execute().collectLatest { filterEnabled ->
                updateEmptyState(filterEnabled)
            }
        }
        handleOnboarding()
    }

    fun refreshFilters() {
        updateOrderFilters(true)
    }

    // forceRefresh is passed to getOrderFilters. The returned value is discarded: the screen's
    // list is filled only by the observeFilters collector.
    private fun updateOrderFilters(forceRefresh: Boolean) {
        updateJob?.cancel()
        updateJob = scope?.launch {
            view.openStatusScreen()
            // runCatching also catches cancellation. The isCoroutineCancellation check keeps a job
            // cancelled by a newer call from showing retry.
            runCatching {
                withContext(ioDispatcher) {
                    filtersSection.getOrderFilters(forceRefresh)
                }
            }.onFailure {
                if (!it.isCoroutineCancellation()) view.showRetry()
            }
        }
        // Completion fires after success, failure or cancellation, so resetFilters follows
        // openStatusScreen in every case. If the scope is null, no job exists and no handler is
        // attached.
        updateJob?.invokeOnCompletion {
            view.resetFilters()
        }
    }

    // Example: curState AUTO on a filter with ANY pickup, ANY payment, distance on, no tariff
    // minimums and no destination sectors shows the alert and reverts the switch to prevState. Any
    // other request goes to the next chain of checks.
    fun onFilterUpdate(filterId: String, prevState: AcceptMode, curState: AcceptMode) {
        scope?.launch {
            when {
                isDriverTryToEnableAutoFilterOnlyByRadius(filterId, curState) -> {
                    view.showErrorMessage(
                        getRegionStringResUseCase.getStringResId(
                                RegionStringConsumer.AUTO_FILTER_BY_RADIUS_ALERT
                            )
                    )
                    view.showFilterStatus(filterId, prevState)
                }

                else -> {
                    handleDriverTryToEnableFilterNotOnlyByRadius(filterId, prevState, curState)
                }
            }
        }
    }

    // The first matching branch wins, in this order: ETHER restricted, ETHER limit, AUTO
    // restricted, AUTO limit, chain of orders, apply. Example: maxFilterCount 3 with 3 AUTO
    // filters enabled and curState AUTO reverts the switch and calls showTitle(3).
    private suspend fun handleDriverTryToEnableFilterNotOnlyByRadius(
        filterId: String,
        prevState: AcceptMode,
        curState: AcceptMode,
    ) {
        when {
            curState == AcceptMode.ETHER && broadcastFilterEnabled -> {
                view.showFilterStatus(filterId, prevState)
                view.clearFilters()
            }

            isNewStateEtherAndLimitReached(curState) -> {
                view.showFilterStatus(filterId, prevState)
                view.showCount(getEnabledEtherFiltersCountUseCase.execute())
            }

            curState == AcceptMode.AUTO && offerFilterEnabled -> {
                view.showFilterStatus(filterId, prevState)
                view.showEmptyFilters()
            }

            isNewStateAutoAndLimitReached(curState) -> {
                view.showFilterStatus(filterId, prevState)
                view.showTitle(getEnabledOfferFiltersCountUseCase.execute())
            }

            // With chain of orders on, the view takes curState but nothing is tracked or written
            // here.
            isChainOfOrdersFilterEnabled(curState) -> {
                view.updateFilterStatus(filterId, curState)
            }

            else -> {
                applyFilterState(filterId, curState, prevState)
            }
        }
    }

    // When offline, the switch reverts to prevState and nothing is sent or tracked.
    private fun applyFilterState(filterId: String, curState: AcceptMode, prevState: AcceptMode) {
        if (connectionManagerProvider.isConnected()) {
            applyFiltersState(filterId, curState)
        } else {
            view.showFilterStatus(filterId, prevState)
        }
    }

    fun onFilterInfoClicked(filterId: String) {
        view.showToast(filterId)
    }

    // A filter that is not found counts as not radius-only, so the request continues to the other
    // checks.
    private suspend fun isDriverTryToEnableAutoFilterOnlyByRadius(
        filterId: String,
        curState: AcceptMode
    ): Boolean {
        if (curState != AcceptMode.AUTO) return false
        val filter = getOrderFilterByIdUseCase.execute(filterId) ?: return false
        return isOnlyByRadius(filter)
    }

    // Uses >=, so the limit counts as reached when the count equals the max: with a max of 3, a
    // fourth AUTO filter is refused.
    private suspend fun isNewStateAutoAndLimitReached(
        curState: AcceptMode,
    ) = if (curState != AcceptMode.AUTO) false else {
        getEnabledOfferFiltersCountUseCase.execute() >= maxFilterCount
    }

    private suspend fun isNewStateEtherAndLimitReached(
        curState: AcceptMode,
    ): Boolean {
        if (curState != AcceptMode.ETHER) return false
        return getEnabledEtherFiltersCountUseCase.execute() >= maxFilterCount
    }

    // True only when distance is the one active criterion and every other criterion is at its
    // neutral value.
    private fun isOnlyByRadius(filter: OrderFilter): Boolean {
        val f = filter.filters
        val t = f.tariff
        val d = f.includeDestinationSectors.sectorIds
        return f.pickUpTime.orderPickupTimeType == PickUpType.ANY
                && f.distance.isEnabled
                && f.payment.paymentType == PaymentType.ANY
                && !t.minCostPerKm.isEnabled
                && !t.minCostPerSuburbanKm.isEnabled
                && !t.minimalTariffCost.isEnabled
                && !t.minimalTariffDistance.isEnabled
                && d.isEmpty()
    }

    fun onSearchTextChanged(newText: String) {
        val filtered = filterByName(newText)
        renderFilters(filtered)
    }

    private fun observeFilters() {
        observeJob?.cancel()
        observeJob = scope?.launch {
            filtersSection.orderFiltersUpdates().collectLatest { list ->
                view.resetFilters()
                filters.clear()
                filters.addAll(list)
                renderFilters(filterByName(searchQuery))
            }
        }
    }

    // Records the query as a side effect. An empty query matches every name, because contains("")
    // is true.
    private fun filterByName(query: String): List<OrderFilter> {
        searchQuery = query
        val filtered: MutableList<OrderFilter> = mutableListOf()
        filters.forEach { filter ->
            if (filter.name.contains(query, ignoreCase = true)) filtered.add(filter)
        }
        return filtered
    }

    // Non-empty results show the list with sectors (an empty list if null) and the currency
    // symbol, then choose actions by busy state.
    private fun renderFilters(filtered: List<OrderFilter>) {
        if (filtered.isNotEmpty()) {
            view.showFilterList(
                filters = filtered,
                sectors = getSectorsUseCase.getSectors() ?: listOf(),
                tariffFilter = getCurrencySymbolUseCase.getCurrencySymbol(),
            )
            view.showProgress()
            if (isDriverBusy) view.hideAll() else view.showChainActions()
        } else {
            // An empty result with no query means there are no filters at all, so the radius is
            // shown. With a query, the search matched nothing.
            if (searchQuery.isEmpty()) view.showRadius(searchRadius) else view.showDone()
            view.showFilters()
            view.showChainActions()
        }
    }

    // Tracking runs before the write, so the event is logged even if the update later fails.
    private fun applyFiltersState(id: String, state: AcceptMode) {
        trackFilterState(id, state)
        scope?.launch(CoroutineExceptionHandler { _, exception ->
            if (!exception.isCoroutineCancellation()) {
                Logger2.logWtf(exception, exception.localizedMessage)
            }
        }) {
            updateOrderFilterStateUseCase.execute(id, state.autoAccept, state.ether)
        }
    }

    // Branch order gives autoAccept precedence: a state with both flags true logs autotake_on.
    private fun trackFilterState(id: String, state: AcceptMode) {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["filter_id"] = id
        var eventName: String = ""
        when {
            state.autoAccept -> eventName = "autotake_on"
            state.ether -> eventName = "efir_on"
            state.autoAccept.not() && state.ether.not() -> eventName = "filter_off"
        }
        evrivelAnalyticsSection.trackEventWithParams(eventName, paramsMap)
    }

    private fun updateEmptyState(isFilterEnabled: Boolean) {
        if (isFilterEnabled) view.showEmptyState()
        else view.hideProgress5()
    }

    // Zero is treated as unset.
    private fun updateMaxFilterCount() {
        if (driverConfigurationSection.maxFilterCount != 0) {
            maxFilterCount = driverConfigurationSection.maxFilterCount
        }
    }

    private fun handleDriverState() {
        scope?.launch {
            observeDriverStateUseCase.observeDriverState().collect {
                isDriverBusy = it == DriverState.BUSY
                // Actions are hidden only when the driver is busy and filters exist; in every
                // other case the chain actions are shown.
                if (isDriverBusy && filters.isNotEmpty()) {
                    view.hideAll()
                } else {
                    view.showChainActions()
                }
            }
        }
    }

    // The local list changes only after a successful delete, and is then re-rendered with the
    // current query. A failure calls showSaving instead.
    fun removeFilter(filterId: String) {
        val removeJob = scope?.launch {
            view.openStatusScreen()
            runCatching {
                withContext(ioDispatcher) {
                    filtersSection.deleteOrderFilter(filterId)
                }
            }.onSuccess {
                // If no id matches, remove(null) finds nothing and the list stays unchanged.
                filters.remove(filters.firstOrNull { it.filterId == filterId })
                renderFilters(filterByName(searchQuery))
            }.onFailure {
                view.showSaving()
            }
        }
        // Pairs with openStatusScreen, just as in updateOrderFilters.
        removeJob?.invokeOnCompletion {
            view.resetFilters()
        }
    }

    fun startObservingFilters() = observeFilters()

    private fun handleOnboarding() {
        scope?.launch {
            // When history is disabled, the onboarding event is tracked and the screen navigates
            // back.
            if (localDataProvider.isHistoryEnabled().not()) {
                trackOnboardingShown()
                view.navigateBack()
            }
        }
    }

    // A statistics failure is dropped without tracking or logging.
    private fun trackOnboardingShown() {
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getOrderStatisticsUseCase.execute()
                }
            }.onSuccess { statistics ->
                evrivelAnalyticsSection.trackEventWithOrderStatistics(
                    "create_filter_onboarding_card",
                    statistics
                )
            }
        }
    }

    fun onOnboardingClearClicked() {
        scope?.launch {
            localDataProvider.clearSession()
        }
    }

    // Only AUTO requests consult the chain-of-orders state.
    private suspend fun isChainOfOrdersFilterEnabled(curState: AcceptMode): Boolean =
        if (curState == AcceptMode.AUTO) {
            getChainOfOrdersFilterStateUseCase.execute()
        } else false

    fun onEditFilter(filterId: String) {
        view.goToCreateEditFilter(filterId)
    }

    fun onCreateNewFilter() {
        evrivelAnalyticsSection.logInfo("add_filters")
        scope?.launch {
            // Counts all filters, not only the enabled ones. Example: 150 opens the editor, 151
            // shows the dialog.
            if (getOrderFiltersCountUseCase.execute() <= 150) {
                view.goToCreateEditFilter()
            } else {
                view.showDialog()
            }
        }
    }

    // Skips every check in onFilterUpdate, including the connection check, and goes straight to
    // tracking and the write.
    fun onFilterStateChanged(filterId: String, curState: AcceptMode) {
        applyFiltersState(filterId, curState)
    }

    fun disableAllFilters() {
        evrivelAnalyticsSection.logInfo("switch_off_all_filter")
        // Runs without a handler of its own, unlike applyFiltersState.
        scope?.launch { disableAllOrderFiltersUseCase.execute() }
    }

}
