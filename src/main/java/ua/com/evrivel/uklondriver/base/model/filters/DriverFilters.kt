/*
 * Groups the chain-of-orders filter with the list of order filters.
 */
package ua.com.evrivel.uklondriver.base.model.filters

data class DriverFilters(
    val driverChainOfOrdersFilter: ChainOfOrdersFilter,
    val orderFilters: List<OrderFilter>

)
