/*
 * Builds the ether screen state by merging many flows into one ScreenState, published on
 * etherStateFlow: ether orders, sort button, restriction, info banner, local settings, deferred
 * paging data, filters, GPS info and screen config. onStart must run first. It loads local
 * configurations, starts that combine and launches the subscriptions for manual geo, sorting, sort
 * button, driver state, deferred orders, screen capture and onboarding. Incoming orders go through
 * buildOrdersList, which can keep vanished orders as deleted, then through showOrders, which
 * replaces etherOrders and emits a sorted list. Scroll events fill shownOrders, and
 * gpsEnabledState, driven by provider callbacks and restriction handling, decides whether the
 * order subscription runs.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import order.ExpiredOrderCleaner
import app.deferred.DeferredOrdersPager
import app.deferred.DriverConfigFlag
import app.domain.OrderType
import app.driver2.DriverApi
import app.domain.filters.GetBroadcastFiltersUseCase
import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import firebase.FirebaseCase
import gps.GpsStateUseCase
import app.order5.Order2
import app.mvi.MviViewModel
import app.order.OrderWrapper
import app.order.ProviderStateReceiver
import app.order.sortOrders
import app.platform.TrackingService
import app.region.GetRegionStringResUseCase
import driver.restriction.describe
import app.sectors.SectorsListProvider
import app.settings.SettingsStore
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetDriverConfigurationUseCase
import app.usecase2.GetDriverRestrictionsUseCase
import app.usecase2.GetFilteredRestrictionsUseCase
import app.usecase2.IsEtherProductTypeUpdateAvailableUseCase
import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import app.usecase2.ObserveDriverConfigsUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveIsEtherRestrictedByFleetOwnerUseCase
import app.usecase2.ObserveManualGeoStateUseCase
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.base.model.filters.FilterState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements ProviderListener so that location provider changes reach gpsEnabledState and
 * commonInfoState. The base MviViewModel gets its own ScreenState(), while etherState holds the
 * combined state separately.
 */
@Suppress("LongParameterList")
class EtherViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val tempOrderSection: DriverApi.OrderStoreApi,
    private val observeManualGeoStateUseCase: ObserveManualGeoStateUseCase,
    private val observeEtherSortingTypesUseCase: ObserveDriverConfigsUseCase,
    private val sessionSection: DriverApi.DriverTypeApi,
    private val getEtherSortingTypesUseCase: GetDriverConfigurationUseCase,
    private val observeIsEtherRestrictedByFleetOwnerUseCase: ObserveIsEtherRestrictedByFleetOwnerUseCase,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase,
    private val observeEnabledEtherFiltersStateUseCase: ObserveEnabledEtherFiltersStateUseCase,
    private val observeEnabledOfferFiltersStateUseCase: ObserveEnabledOfferFiltersStateUseCase,
    internal val gpsStateUseCase: GpsStateUseCase,
    private val deleteOutdatedOrdersUseCase: ExpiredOrderCleaner,
    private val firebaseCase: FirebaseCase,
    private val isDeferredOrdersEnabledUseCase: DriverConfigFlag,
    private val getDeferredOrdersUseCase: DeferredOrdersPager,
    private val getSectorsUseCase: SectorsListProvider,
    private val evrivelAnalyticsSection: TrackingService,
    private val shouldRestrictScreenCaptureUseCase: FirebaseFeatureChecker,
    private val isNeedToShowNewEtherOnboardingUseCase: IsNeedToShowNewEtherOnboardingUseCase,
    private val localDataProvider: SettingsStore,
    private val getBroadcastFiltersUseCase: GetBroadcastFiltersUseCase,
    private val getFilteredRestrictionsUseCase: GetFilteredRestrictionsUseCase,
    private val getRestrictedFeaturesUseCase: GetDriverRestrictionsUseCase,
    private val getRegionStringResUseCase: GetRegionStringResUseCase,
    private val isShowEtherProductTypeUseCase: IsEtherProductTypeUpdateAvailableUseCase,
) : MviViewModel<ScreenState, ListEvent, ListEffect>(ScreenState()),
    ProviderStateReceiver.ProviderListener {
    // Job of the once-a-second expiry loop. startOrdersTimeoutTimer cancels it before replacing
    // it, and handleEtherRestricted cancels it.
    private var ordersTimeoutJob: Job? = null
    // Job of the current order subscription from subscribeEther. Every emission of gpsEnabledState
    // cancels it before a new one may start.
    private var restrictionJob: Job? = null
    private var deferredOrdersJob: Job? = null

    // Set after the empty-ether analytics event has been sent, so showOrders asks for that event
    // only while it is false.
    private var emptyEtherTracked: Boolean = false
    // Written once by handleScreenCaptureRestriction from the feature check; it is not observed
    // afterwards.
    private val screenCaptureRestricted = MutableStateFlow(false)
    val screenCaptureRestrictedState: StateFlow<Boolean> = screenCaptureRestricted

    // Latest combined screen state; only the collector started in onStart writes it.
    private val etherState = MutableStateFlow(ScreenState())
    val etherStateFlow: StateFlow<ScreenState> = etherState

    // Sorted order list emitted by showOrders; it is the first input of the ether part of the
    // combined state.
    private val etherOrdersState = MutableStateFlow<List<OrderWrapper>>(emptyList())
    internal val commonInfoState = MutableStateFlow<ScreenState.CommonInfoState?>(null)
    private val screenConfigState = MutableStateFlow(ScreenConfig())
    // Both filter states start as FilterState(0, false) until the filter subscriptions emit.
    internal val etherFiltersState = MutableStateFlow(FilterState(0, false))
    internal val offerFiltersState = MutableStateFlow(FilterState(0, false))
    internal val etherRestrictedState = MutableStateFlow(false)
    private val sortButtonState = MutableStateFlow<ScreenState.EtherState.SortButtonState>(ScreenState.EtherState.SortButtonState.Hidden)
    private val gpsEnabledState = MutableStateFlow(true)
    // Both combines that read this flow ignore its value, so a new distinct value only re-runs the
    // sort button and the order subscription.
    internal val selectedSortingTypeState = MutableStateFlow(null as OrderType?)
    internal val offerFiltersStateFlow = MutableStateFlow(false)
    private val localConfigurationsState = MutableStateFlow(LocalConfigurations())
    // Paging data for the deferred tab. It is reset to empty on reload, on refresh and when
    // deferred broadcast is disabled.
    private val deferredOrdersPagingData =
        MutableStateFlow(PagingData.empty<Order2>())

    private val etherInfoState = MutableStateFlow<ScreenState.EtherState.EtherInfoState?>(null)

    // Orders visible in the list at the last scroll event. Deleted orders found here are kept on
    // screen instead of being removed.
    private val shownOrders = mutableListOf<Order2>()

    // Mirror of the last list passed to showOrders, including wrappers marked deleted. Lookups,
    // outdated detection and removals all read it.
    private var etherOrders = mutableSetOf<OrderWrapper>()
    // Replaced wholesale by DeferredOrdersListUpdated and read only when opening order details.
    private var deferredOrders: List<Order2> = listOf()

    // Sorting is offered only when there are at least two types, e.g. a list of one type returns
    // false without reading settings.
    private suspend fun isSortEtherEnabled(sortingTypes: List<OrderType>): Boolean =
        if (sortingTypes.size <= 1) false else !localDataProvider.isContactsPermitted()

    // First emits empty paging data so the list resets. Then it cancels the previous pager job so
    // that only one pager collects at a time.
    private fun loadInitialDeferredOrders() {
        viewModelScope.launch {
            deferredOrdersPagingData.emit(PagingData.empty<Order2>())
        }
        deferredOrdersJob?.cancel()
        deferredOrdersJob =
            viewModelScope.launch {
                // With the flag off, the job ends and the empty data stays.
                if (!isDeferredOrdersEnabledUseCase.isEnabled()) return@launch
                // Any exception from the pager is caught here and the job ends, leaving the last
                // emitted paging data in place.
                runCatching {
                    withContext(ioDispatcher) {
                        // cachedIn(this) ties the paging cache to the withContext scope, so it
                        // lives exactly as long as this job.
                        getDeferredOrdersUseCase.pagedDeferredOrders()
                            .cachedIn(this)
                            .collect { deferredOrdersPagingData.emit(it) }
                    }
                }
            }
    }

    // Each setting is read once. onStart is the only place that emits the result, so later changes
    // are picked up only when onStart runs again.
    private suspend fun loadLocalConfigurations() =
        LocalConfigurations(
            isEtherAccentOnAddress = localDataProvider.isDarkTheme(),
            isNeedToShowProductType = isShowEtherProductTypeUseCase.execute(),
            isHidePricePerKm = localDataProvider.isLocationEnabled(),
            isSettingsRemoveOrder = localDataProvider.isOnboardingSkipped(),
            isHideSortEtherButton = localDataProvider.isContactsPermitted(),
        )

    // Looks in the ether first and falls back to deferred orders. deferred is true only when the
    // order came from the deferred list. An unknown id does nothing.
    private fun openOrderDetails(
        orderId: String,
        timestamp: Long,
    ) {
        val etherOrder = etherOrders.firstOrNull { it.order.orderId == orderId }?.order
        // Deferred orders are looked up only when the order is not in the ether
        val deferredOrder = if (etherOrder == null) deferredOrders.firstOrNull { it.orderId == orderId } else null
        val order = etherOrder ?: deferredOrder
        var deferred = false
        if (deferredOrder != null) deferred = true
        if (order != null) {
            // The order is put in the order store before the effect that opens its details is
            // offered.
            tempOrderSection.addOrder(order)
            offerEffect(ListEffect.OpenOrderDetails(orderId, timestamp, deferred))
        }
    }

    // The button is visible only when sorting is enabled and listenOrders, the GPS state from
    // handleEtherSortButton, is true. It then shows the type resolved by getActualSortingType.
    internal suspend fun onSortingTypesLoaded(
        sortingTypes: List<OrderType>,
        listenOrders: Boolean,
    ) {
        val sortButtonState =
            if (isSortEtherEnabled(sortingTypes) && listenOrders) {
                ScreenState.EtherState.SortButtonState.Visible(getActualSortingType())
            } else {
                ScreenState.EtherState.SortButtonState.Hidden
            }
        this.sortButtonState.emit(sortButtonState)
    }

    // Rebuilds shownOrders from the visible ids in their visible order, skipping ids not found in
    // etherOrders.
    private fun updateShownOrders(visibleItemsIds: List<String>) {
        val isSettingsRemoveOrder: Boolean = localConfigurationsState.value.isSettingsRemoveOrder
        shownOrders.clear()
        val shownNewOrders =
            visibleItemsIds.mapNotNull { orderId ->
                etherOrders.map { it.order }.firstOrNull { it.orderId == orderId }
            }
        shownOrders.addAll(shownNewOrders)
        // When the remove-order setting is off, deleted orders that are no longer visible are
        // removed right away.
        if (!isSettingsRemoveOrder) removeOrders(getOutdatedOrders())
    }

    // Example: etherOrders holds A and B, newOrders is [B, C], shownOrders is not empty and
    // instant removal is off. The result is A marked deleted plus B and C. With instant removal
    // on, or with nothing shown, the result is just B and C.
    internal fun buildOrdersList(
        newOrders: List<Order2>,
        removeOrdersInEtherInstantly: Boolean,
    ): List<OrderWrapper> {
        val updatedOrders = mutableListOf<OrderWrapper>()
        if (!removeOrdersInEtherInstantly && shownOrders.isNotEmpty()) {
            // Only orders missing from newOrders are added here, so an order present in both
            // appears once.
            updatedOrders.addAll(getOutdatedOrders(newOrders))
            newOrders.forEach {
                updatedOrders.add(
                    OrderWrapper(it, false),
                )
            }
        } else {
            newOrders.forEach { updatedOrders.add(OrderWrapper(it, false)) }
        }
        updatedOrders.shuffle()
        return updatedOrders
    }

    // An empty list is a no-op. Otherwise the remaining set is republished through showOrders.
    private fun removeOrders(deletedOrders: List<OrderWrapper>) {
        if (deletedOrders.isNotEmpty()) {
            deletedOrders.forEach { etherOrders.remove(it) }
            showOrders(etherOrders.toList())
        }
    }

    // With a restriction, buildOrdersList drops vanished orders at once and never marks them
    // deleted, so the clearing timer is started only without one.
    internal fun showEther(isRestrictionEnabled: Boolean) {
        viewModelScope.launch {
            gpsEnabledState.emit(true)
        }
        handleWorkWithEther(isRestrictionEnabled)
        startOrdersTimeoutTimer()
        if (!isRestrictionEnabled) startClearDeletedOrdersTimer()
    }

    // Cleans outdated orders once a second
    private fun startOrdersTimeoutTimer() {
        ordersTimeoutJob?.cancel()
        ordersTimeoutJob =
            viewModelScope.launch {
                // Runs Int.MAX_VALUE times with a one-second pause, which in practice lasts until
                // the job is cancelled.
                repeat(Int.MAX_VALUE) {
                    deleteOutdatedOrdersUseCase.removeExpiredOrders()
                    delay(1000)
                }
            }
    }

    // The empty exception handlers keep a failing filter flow from crashing the scope; that
    // collection just stops. collectLatest cancels an unfinished emitter call when a newer value
    // arrives.
    internal fun subscribeEnabledFilters() {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            observeEnabledEtherFiltersStateUseCase.execute().collectLatest { EnabledFiltersEmitter(this@EtherViewModel)(it) }
        }

        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            observeEnabledOfferFiltersStateUseCase.execute().collectLatest { EnabledFiltersSecondEmitter(this@EtherViewModel)(it) }
        }
    }

    private fun logTabTap(selectedTab: ScreenState.Tab) {
        val tapEvent =
            when (selectedTab) {
                ScreenState.Tab.ETHER -> "broadcast_tab_tap"
                ScreenState.Tab.DEFERRED -> "deferred_broadcast_tab_tap"
            }
        evrivelAnalyticsSection.logEvent(tapEvent)
    }

    // Removes every order marked deleted, whether it is visible or not, unlike the parameterless
    // getOutdatedOrders.
    private fun removeExpiredOrders() {
        val deletedOrders = etherOrders.filter { it.deleted }
        removeOrders(deletedOrders)
    }

    // Stops the expiry loop and the current subscription. Emitting false also makes the
    // handleWorkWithEther collector cancel again and skip resubscribing.
    internal fun handleEtherRestricted() {
        viewModelScope.launch {
            gpsEnabledState.emit(false)
        }
        ordersTimeoutJob?.cancel()
        restrictionJob?.cancel()
    }

    // Example: if the saved type is not in the configured list [X, Y], X is used. An empty list
    // falls back to BY_DISTANCE.
    private suspend fun getActualSortingType(): OrderType {
        val selectedSortingType = sessionSection.getEtherSortingType()
        val sortingTypes = getEtherSortingTypesUseCase.execute()
        return if (selectedSortingType !in sortingTypes) {
            sortingTypes.firstOrNull() ?: OrderType.BY_DISTANCE
        } else {
            selectedSortingType
        }
    }

    // Collects the ether orders whose id is absent from newOrders and returns copies of them
    // marked deleted.
    private fun getOutdatedOrders(newOrders: List<Order2>): List<OrderWrapper> {
        val outdated = mutableListOf<OrderWrapper>()
        etherOrders.forEach { oldEtherOrder ->
            if (!newOrders.map { it.orderId }.contains(
                    oldEtherOrder.order.orderId,
                )
            ) {
                outdated.add(oldEtherOrder)
            }
        }
        return outdated.map { oldEtherOrder -> OrderWrapper(oldEtherOrder.order, true) }
    }

    // Collects the deleted orders that are not in shownOrders, matched by Order2 equality, and
    // returns fresh copies still marked deleted.
    private fun getOutdatedOrders(): List<OrderWrapper> {
        val outdated = mutableListOf<OrderWrapper>()
        outdated.addAll(
            etherOrders
                .filter { it.deleted }
                .filter { orderWrapper ->
                    !shownOrders.contains(
                        orderWrapper.order,
                    )
                }
                .map { orderWrapper -> OrderWrapper(orderWrapper.order, true) },
        )
        return outdated
    }

    override fun onEvent(event: ListEvent) {
        // The base class handles the event first; the branches below add the screen-specific
        // handling.
        super.onEvent(event)
        when (event) {
            is ListEvent.OrderClicked -> openOrderDetails(event.orderId, event.timestamp)
            ListEvent.BackClicked -> offerEffect(ListEffect.Close)
            ListEvent.SortButtonClicked -> {
                evrivelAnalyticsSection.logEvent("open_efir_change_sorting_tap")
                offerEffect(ListEffect.ShowSortTypesSelection)
            }

            ListEvent.FiltersClicked -> {
                // Filters open only once sectors are available; a null result ignores the click.
                if (getSectorsUseCase.getSectors() != null) {
                    evrivelAnalyticsSection.logEvent("open_filters_page")
                    offerEffect(ListEffect.OpenFilters)
                }
            }

            is ListEvent.DeferredOrdersListUpdated -> {
                // Stored only so that openOrderDetails can resolve deferred order ids.
                deferredOrders = event.orders
            }

            is ListEvent.TabChanged -> viewModelScope.launch { handleTabChange(event.tab) }
            ListEvent.DeferredInformerClicked -> {
                offerEffect(ListEffect.OpenDeferredInformer)
            }

            ListEvent.OnboardingCloseClicked -> {
                viewModelScope.launch {
                    removeOnboarding()
                }
            }

            ListEvent.DeferredRefreshClicked -> {
                viewModelScope.launch {
                    refreshDeferred()
                }
            }

            ListEvent.LimitRestrictionShown -> {
                evrivelAnalyticsSection.logEvent("deferred_broadcast_limit_restriction_show")
            }

            is ListEvent.OnScroll -> updateShownOrders(event.visibleItemsIds)
        }
    }

    // Must run before the state is usable. Kotlin's typed combine takes at most five flows, so the
    // inputs are grouped into nested combines.
    fun onStart() {
        viewModelScope.launch {
            localConfigurationsState.emit(loadLocalConfigurations())
            // This collect suspends for the life of the scope. The subscriptions after this launch
            // start without waiting for it.
            combine(
                combine(
                    etherOrdersState,
                    sortButtonState,
                    etherRestrictedState,
                    etherInfoState,
                    localConfigurationsState,
                    ::createEtherState,
                ),
                combine(
                    localConfigurationsState,
                    flowOf(isDeferredOrdersEnabledUseCase.isEnabled()),
                ) { localConfigurations, isDeferredOrdersEnabled ->
                    createDeferredState(deferredOrdersPagingData, localConfigurations, isDeferredOrdersEnabled)
                },
                combine(
                    etherFiltersState,
                    offerFiltersState,
                    offerFiltersStateFlow,
                    ::createFiltersState,
                ),
                commonInfoState,
                screenConfigState,
                ::createScreenState,
            ).collect {
                // Every recombination replaces the whole published screen state.
                etherState.emit(it)
            }
        }

        subscribeManualGeoState()
        subscribeEtherSortingChange()
        handleEtherSortButton()
        subscribeEtherAndFiltersState()
        loadInitialDeferredOrders()
        handleScreenCaptureRestriction()
        handleOnboarding()
    }

    // Pairs the configured sorting types with the GPS state. A change of selected type only
    // re-triggers the pair for SortButtonCollector.
    private fun handleEtherSortButton() {
        viewModelScope.launch {
            combine(
                observeEtherSortingTypesUseCase.observeConfigs(),
                gpsEnabledState,
                selectedSortingTypeState,
            ) { sortingTypes, listenOrders, _ -> sortingTypes to listenOrders }
                .collect(SortButtonCollector(this@EtherViewModel))
        }
    }

    // Shows the Tabs onboarding when the use case says it is needed, otherwise none;
    // removeOnboarding clears it later.
    private fun handleOnboarding() {
        viewModelScope.launch {
            val needToShow = isNeedToShowNewEtherOnboardingUseCase.execute()
            val onboardings =
                if (needToShow) {
                    listOf(
                        EmptyState.Tabs,
                    )
                } else {
                    listOf()
                }
            screenConfigState.update { it.copy(onboardings = onboardings) }
        }
    }

    // Read once at start; later changes to the feature check are not observed.
    private fun handleScreenCaptureRestriction() {
        screenCaptureRestricted.value = shouldRestrictScreenCaptureUseCase.isEnabled()
    }

    // Every GPS emission cancels the running subscription, and only true starts a new one.
    // StateFlow drops equal values, so a repeated true does not restart it.
    private fun handleWorkWithEther(isEtherRestrictionEnabled: Boolean) {
        viewModelScope.launch {
            gpsEnabledState.collect { isGpsEnabled ->
                restrictionJob?.cancel()
                if (isGpsEnabled) subscribeEther(isEtherRestrictionEnabled)
            }
        }
    }

    // etherOrders is replaced when the coroutine runs, before sorting. The second argument to
    // sortOrders is true only for BY_DISTANCE.
    internal fun showOrders(todayOrders: List<OrderWrapper>) {
        viewModelScope.launch {
            etherOrders.clear()
            etherOrders.addAll(todayOrders)
            val sortedOrders =
                sortOrders(
                    todayOrders,
                    getActualSortingType() == OrderType.BY_DISTANCE,
                )
            etherOrdersState.emit(sortedOrders)
            // An empty list shows the region-specific no-orders message; any other list clears the
            // info banner.
            if (todayOrders.isEmpty()) {
                if (!emptyEtherTracked) trackEmptyEtherEvent()
                val defaultResourceId =
                    getRegionStringResUseCase.getStringResId(
                        GetRegionStringResUseCase.RegionStringConsumer.ETHER_NO_ORDERS,
                    )
                etherInfoState.emit(
                    ScreenState.EtherState.EtherInfoState.EmptyEther(defaultResourceId),
                )
            } else {
                etherInfoState.emit(null)
            }
        }
    }

    private fun startClearDeletedOrdersTimer() {
        viewModelScope.launch {
            // Deleted orders are cleared every ClearDeletedOrdersTimeout milliseconds; a new
            // remote value restarts the wait.
            firebaseCase.newDelayValue.collectLatest { delayMillis ->
                // A non-positive timeout would make delay return at once and spin.
                while (delayMillis > 0) {
                    delay(delayMillis)
                    removeExpiredOrders()
                }
            }
        }
    }

    // Every emission of stored orders, or a new selected sorting type, rebuilds the list and
    // republishes it.
    private fun subscribeEther(isEnabledEtherRestriction: Boolean) {
        restrictionJob = viewModelScope.launch {
            combine(
                tempOrderSection.getOrdersFlow(),
                selectedSortingTypeState,
            ) { orders, _ -> orders }
                .collect { orders ->
                    showOrders(buildOrdersList(orders, isEnabledEtherRestriction))
                }
        }
    }

    private fun subscribeEtherAndFiltersState() {
        viewModelScope.launch {
            // A change in any of the restriction, the driver state or the local settings re-runs
            // handleDriverState and handleDeferredBroadcast with the latest values.
            combine(
                observeIsEtherRestrictedByFleetOwnerUseCase.execute(),
                observeDriverStateUseCase.observeDriverState(),
                localConfigurationsState,
                EtherStateCombiner()::invoke,
            ).collectLatest { EtherStateCollector(this@EtherViewModel)(it) }
        }
    }

    // Forwards each stored sorting type emission to EtherFlowForwarder.
    private fun subscribeEtherSortingChange() {
        viewModelScope.launch {
            sessionSection.observeEtherSortingType().collect(EtherFlowForwarder(this@EtherViewModel))
        }
    }

    // distinctUntilChanged skips repeated geo states. collectLatest cancels an unfinished mapping
    // when a newer state arrives.
    private fun subscribeManualGeoState() {
        viewModelScope.launch {
            observeManualGeoStateUseCase.execute().distinctUntilChanged().collectLatest {
                ManualGeoStateMapper(this@EtherViewModel)(it)
            }
        }
    }

    private fun trackDeferredRefresh() {
        evrivelAnalyticsSection.logEvent("deferred_broadcast_refresh_button_tap")
    }

    // Each parameter falls back to "none" when empty. A failure while reading the broadcast
    // filters leaves that parameter null.
    private fun trackEmptyEtherEvent() {
        viewModelScope.launch {
            val restrictions = getFilteredRestrictionsUseCase.getFilteredRestrictions()
            val broadcastFilters =
                runCatching {
                    getBroadcastFiltersUseCase.execute().joinToString(",") { it.name }.ifBlank { "none" }
                }.getOrNull()
            val eventParams =
                buildMap<String, String?> {
                    put(
                        "broadcast_filters_enabled",
                        broadcastFilters,
                    )
                    // Example: described types "a,b" and "b" split, dedupe and join to "a,b";
                    // empty pieces are dropped.
                    put(
                        "restriction_type",
                        restrictions
                            .map { it.restrictionType.describe() }
                            .map { it.split(",") }
                            .flatten()
                            .distinct()
                            .filter { it.isNotEmpty() }
                            .joinToString(",")
                            .ifBlank { "none" },
                    )
                    put(
                        "restriction_reason",
                        restrictions.joinToString(",") { it.restrictionReason.name }.ifBlank { "none" },
                    )
                    put(
                        "restricted_feature",
                        getRestrictedFeaturesUseCase.execute().joinToString(",") { it.name }.ifBlank { "none" },
                    )
                }
            evrivelAnalyticsSection.trackEventWithParams("broadcast_tab_empty_screen_view", eventParams)
            // Set only after the event has been sent, so a failure before this point allows
            // another attempt.
            emptyEtherTracked = true
        }
    }

    // Both handlers run in one coroutine, so filter accessibility is applied before ether
    // accessibility.
    internal fun handleDriverState(
        isEnabled: Boolean,
        newState: DriverState,
        isInItinerary: Boolean,
    ) {
        viewModelScope.launch {
            with(FiltersAccessibilityHandler(isEnabled, this@EtherViewModel)) { invoke() }
            with(EtherAccessibilityHandler(isEnabled, this@EtherViewModel, newState, isInItinerary)) { invoke() }
        }
    }

    // Disabling clears the deferred paging data; enabling does nothing here.
    internal fun handleDeferredBroadcast(isEnabled: Boolean) {
        viewModelScope.launch {
            if (!isEnabled) deferredOrdersPagingData.emit(PagingData.empty<Order2>())
        }
    }

    private fun handleTabChange(selectedTab: ScreenState.Tab) {
        logTabTap(selectedTab)
        screenConfigState.update { it.copy(selectedTab = selectedTab) }
    }

    // Stores that the onboarding was shown, then hides it on screen.
    private suspend fun removeOnboarding() {
        localDataProvider.setNewEtherOnboardingShown()
        screenConfigState.update { it.copy(onboardings = emptyList()) }
    }

    private fun refreshDeferred() {
        trackDeferredRefresh()
        loadInitialDeferredOrders()
    }

    // Clears the GPS-disabled banner and resumes listening for orders through gpsEnabledState.
    override fun onProviderEnabled() {
        viewModelScope.launch {
            commonInfoState.emit(null)
            gpsEnabledState.emit(true)
        }
    }

    // Shows the GPS-disabled banner and stops the order subscription through gpsEnabledState.
    override fun onProviderDisabled() {
        viewModelScope.launch {
            commonInfoState.emit(ScreenState.CommonInfoState.GpsDisabled)
            gpsEnabledState.emit(false)
        }
    }

    // Resets visibility, so the next removal passes no longer keep any deleted order on screen.
    fun clearShownOrders() {
        shownOrders.clear()
    }

    data class ScreenConfig(
        val selectedTab: ScreenState.Tab = ScreenState.Tab.ETHER,
        val onboardings: List<EmptyState> = emptyList(),
    )

    data class LocalConfigurations(
        val isEtherAccentOnAddress: Boolean = false,
        val isNeedToShowProductType: Boolean = false,
        val isHidePricePerKm: Boolean = false,
        val isSettingsRemoveOrder: Boolean = false,
        val isHideSortEtherButton: Boolean = false,
    )

    companion object
}
