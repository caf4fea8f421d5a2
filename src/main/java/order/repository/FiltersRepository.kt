/*
 * Keeps the driver's order filters and the chain-of-orders filter in memory, syncs them with the
 * server through apiService, and publishes every change on two shared flows. Three coroutines
 * started at construction feed preference updates (driver profile, active filter flags, chain
 * coordinate) back into that state. Reads serve the cache unless a forced refresh, an empty filter
 * list or a pending home reactivation sends them to the server, which also refreshes the cache.
 * Writes reach the server first and change local state only after the call succeeds; server errors
 * are rethrown after passing through errorMapper.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi.OrderFiltersApi
import app.driver2.DriverApi.SectorsApi2
import unnamed.HomeSearchSettings
import app.util.createReplayFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import order.filters.mapper.OrderFilterMapper
import ua.com.evrivel.uklondriver.base.model.filters.ActiveOrderFilter
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersCoordinate
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersFilter
import ua.com.evrivel.uklondriver.base.model.filters.DriverFilters
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiOrderFilterDto
import java.util.Collections
import java.util.Date

internal class FiltersRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val sectorsSection: SectorsApi2,
) : BaseRepository(
    dispatcher = dispatcher,
    dataProvider = dataProvider
), OrderFiltersApi {

    /**
     * Synchronized because the preference collectors and callers of the suspend methods can change
     * it concurrently; kept sorted by name, case-insensitively.
     */
    private var orderFilters: MutableList<OrderFilter> = Collections.synchronizedList(ArrayList())
    private val orderFiltersFlow: MutableSharedFlow<List<OrderFilter>> = createReplayFlow()

    private var chainOfOrdersFilter: ChainOfOrdersFilter = ChainOfOrdersFilter()
    private val chainOfOrdersFilterFlow: MutableSharedFlow<ChainOfOrdersFilter> = createReplayFlow()

    init {
        subscribeOnDataFlow()
    }

    override fun orderFiltersUpdates(): SharedFlow<List<OrderFilter>> {
        return orderFiltersFlow.asSharedFlow()
    }

    override fun chainOfOrdersFilterUpdates(): SharedFlow<ChainOfOrdersFilter> {
        return chainOfOrdersFilterFlow.asSharedFlow()
    }

    /**
     * The request is skipped when isRunning, distance and home all match the stored filter.
     * Coordinate is not compared, so a coordinate-only change is stored and published without a
     * server call. If the request fails, the stored filter stays unchanged.
     */
    override suspend fun updateChainOfOrdersFilter(filter: ChainOfOrdersFilter) {
        if (isSameChainOfOrdersFilter(filter).not()) {
            try {
                val fastSearchSettingRequest = OrderFilterMapper().toFastSearchRequest(filter)
                apiService.updateFastSearchFilter(fastSearchSettingRequest)
            } catch (error: Throwable) {
                throw errorMapper.map(error)
            }
        }
        chainOfOrdersFilter = filter
        publishChainOfOrdersFilter()
    }

    /**
     * When updateState is set, filters flagged for offer or broadcast are written to preferences.
     * If the new list is empty, the read-back through getOrderFilters(false) falls through to a
     * server fetch.
     */
    override suspend fun updateOrderFilters(filters: List<OrderFilter>, updateState: Boolean) {
        orderFilters.clear()
        orderFilters.addAll(filters.sortedWith(OrderFilterNameComparator()))
        publishOrderFilters()
        if (updateState) {
            val activeFilters = getOrderFilters(false).filter { it.forOffer || it.forBroadcast }
            sendActiveOrderFilters(activeFilters)
        }
    }

    /**
     * The server call runs before upsertOrderFilter, so a failed save leaves the cached list and
     * its subscribers untouched.
     */
    override suspend fun saveOrderFilter(orderFilter: OrderFilter, currencyCode: String) {
        try {
            val filterId: String = orderFilter.filterId
            val requestBody: EvrivelDriverOrderingWebApiOrderFilterDto = OrderFilterMapper().toOrderFilterDto(orderFilter, currencyCode)
            apiService.createUpdateOrderFilter(filterId, requestBody)
        } catch (error: Throwable) {
            throw errorMapper.map(error)
        }
        upsertOrderFilter(orderFilter)
    }

    override suspend fun getChainOfOrdersFilter(isForciblyUpdate: Boolean): ChainOfOrdersFilter {
        // A home filter that is still waiting for its reactivation time is reloaded from the server
        val reactivationTime = chainOfOrdersFilter.home?.activationInfo?.reactivationAt?.time ?: 0L
        if (isForciblyUpdate || reactivationTime > System.currentTimeMillis()) {
            return fetchFilters().driverChainOfOrdersFilter
        }
        return chainOfOrdersFilter
    }

    override suspend fun getOrderFilters(isForciblyUpdate: Boolean): List<OrderFilter> {
        // An empty cache cannot be told apart from a driver with no filters, so that case fetches
        // from the server on every call. The cached branch returns a new list, but the OrderFilter
        // objects in it are shared with the cache.
        if (isForciblyUpdate || orderFilters.isEmpty()) {
            return fetchFilters().orderFilters
        }
        return orderFilters.toList()
    }

    override suspend fun deleteOrderFilter(filterId: String) {
        try {
            apiService.deleteOrderFilter(filterId)
        } catch (error: Throwable) {
            throw errorMapper.map(error)
        }
        removeOrderFilterById(filterId)
    }

    /**
     * Clears both caches and publishes the empty states, so the next getOrderFilters call goes to
     * the server.
     */
    override suspend fun refreshData() {
        orderFilters.clear()
        publishOrderFilters()
        chainOfOrdersFilter = ChainOfOrdersFilter()
        publishChainOfOrdersFilter()
    }

    private suspend fun storeFilters(driverFilters: DriverFilters) {
        updateOrderFilters(driverFilters.orderFilters)
        chainOfOrdersFilter = driverFilters.driverChainOfOrdersFilter
        publishChainOfOrdersFilter()
    }

    /**
     * Each collector runs in its own coroutine on scope, so the three preference streams are
     * handled independently and in no fixed order relative to each other.
     */
    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getDriverProfile().collect {
                updateChainOfOrdersFilterState(it)
            }
        }
        scope.launch {
            preferences.getActiveOrderFilters().collect { activeOrderFilters ->
                onNewFiltersReceived(activeOrderFilters)
            }
        }
        scope.launch {
            preferences.getChainOfOrders().collect { coordinate ->
                onNewCoordinatesReceived(coordinate)
            }
        }
    }

    /**
     * Home is rebuilt from the profile only when a search coordinate exists. Sectors are taken
     * from the previous home, because the profile does not carry them. reactivationAt is read as
     * epoch milliseconds by Date.
     */
    private fun updateChainOfOrdersFilterState(settings: HomeSearchSettings) {
        val home = if (settings.hasSearchCoordinate()) {
            ChainOfOrdersFilter.Home(
                isEnabled = settings.homeFilter.isEnabled,
                activationInfo = ChainOfOrdersFilter.Home.ActivationInfo(
                    total = settings.homeFilter.activations.total,
                    used = settings.homeFilter.activations.used,
                    reactivationAt = Date(settings.homeFilter.activations.reactivationAt)
                ),
                sectors = chainOfOrdersFilter.home?.sectors ?: emptyList()
            )
        } else {
            null
        }
        chainOfOrdersFilter = chainOfOrdersFilter.copy(
            isRunning = settings.isEnabled,
            home = home
        )
        publishChainOfOrdersFilter()
    }

    /**
     * Clears both flags on every stored filter, then sets them again from the matching active
     * entry by filterId. Active entries whose id is not stored are ignored. These flags decide
     * which filters updateOrderFilters later treats as active.
     */
    private suspend fun onNewFiltersReceived(activeOrderFilters: List<ActiveOrderFilter>) {
        val storedFilters = getOrderFilters(false)
        storedFilters.forEach {
            it.forBroadcast = false
            it.forOffer = false
        }
        activeOrderFilters.forEach {
            val index = storedFilters.indexOfFirst { orderFilter -> orderFilter.filterId == it.filterId }
            if (index != -1) {
                storedFilters[index].forBroadcast = it.broadcastEnabled
                storedFilters[index].forOffer = it.offerEnabled
            }
        }
        updateOrderFilters(storedFilters)
    }

    /**
     * Starts from getChainOfOrdersFilter(false), so a pending home reactivation triggers a fetch
     * before the coordinate is applied.
     */
    private suspend fun onNewCoordinatesReceived(coordinate: ChainOfOrdersCoordinate?) {
        val filter = getChainOfOrdersFilter(false).copy(
            coordinate = coordinate
        )
        updateChainOfOrdersFilter(filter)
    }

    private suspend fun fetchFilters(): DriverFilters {
        val response = try {
            // Uses the sector data already held by sectorsSection first, and falls back to
            // requesting sectors with true. If both return null, mapping uses an empty list.
            val sectors = sectorsSection.getSectorsData()?.sectors
                ?: sectorsSection.getSectors(true)?.sectors.orEmpty()
            OrderFilterMapper().toDriverFilters(apiService.getFilters(), sectors)
        } catch (error: Throwable) {
            throw errorMapper.map(error)
        }
        // Storing happens outside the try, so only the network and mapping steps go through
        // errorMapper.
        storeFilters(response)
        return response
    }

    private fun isSameChainOfOrdersFilter(newFilter: ChainOfOrdersFilter): Boolean {
        return chainOfOrdersFilter.isRunning == newFilter.isRunning
            && chainOfOrdersFilter.distance == newFilter.distance
            && chainOfOrdersFilter.home == newFilter.home
    }

    /**
     * Replaces the entry by filterId or appends it, then re-sorts. The sort uses the same
     * case-insensitive name order as OrderFilterNameComparator, so the list keeps one ordering.
     */
    private fun upsertOrderFilter(filter: OrderFilter) {
        val index = orderFilters.indexOfFirst { it.filterId == filter.filterId }
        if (index == -1) {
            orderFilters.add(filter)
        } else {
            orderFilters[index] = filter
        }
        if (orderFilters.size > 1) {
            orderFilters.sortWith(OrderFilterNameSortingComparator())
        }
        publishOrderFilters()
    }

    private fun removeOrderFilterById(filterId: String) {
        // An unknown id returns early without publishing.
        val filter = orderFilters.find { it.filterId == filterId } ?: return
        orderFilters.remove(filter)
        publishOrderFilters()
    }

    private fun publishChainOfOrdersFilter() {
        chainOfOrdersFilterFlow.tryEmit(chainOfOrdersFilter)
    }

    private fun publishOrderFilters() {
        // Emits a snapshot copy so that later clear or sort calls on the live list cannot alter
        // what subscribers have received. The tryEmit result is ignored.
        orderFiltersFlow.tryEmit(ArrayList(orderFilters))
    }

    private fun sendActiveOrderFilters(filters: List<OrderFilter>) {
        preferences.setOrderFilters(filters)
    }

    /**
     * Compares lowercased names. Equal names such as "Airport" and "airport" keep their incoming
     * order, because Kotlin's sortedWith is stable.
     */
    internal class OrderFilterNameComparator : Comparator<OrderFilter> {
        override fun compare(first: OrderFilter, second: OrderFilter): Int {
            val lhsDisplayName = first.name.lowercase()
            val rhsDisplayName = second.name.lowercase()
            return compareValues(lhsDisplayName, rhsDisplayName)
        }
    }

    class OrderFilterNameSortingComparator : Comparator<OrderFilter> {
        override fun compare(first: OrderFilter, second: OrderFilter): Int {
            val lhsDisplayName = first.name.lowercase()
            val rhsDisplayName = second.name.lowercase()
            return compareValues(lhsDisplayName, rhsDisplayName)
        }
    }
}
