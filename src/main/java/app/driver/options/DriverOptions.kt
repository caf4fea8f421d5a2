/*
 * Bundles driver settings into one value: offer and broadcast timeouts, filter limits, feature
 * switches, and payment, idle, deferred-order and reminder settings.
 */
package app.driver.options

import app.domain.OrderType
import app.domain.SearchMode
import app.driver.config.DeferredOrderCitySettings
import app.driver.config.IdleSettings
import app.driver.config.PaymentSettings
import app.order5.OrderChangeStatusReminderSettings

data class DriverOptions(
    val etas: HashSet<Int>,
    val reportingOptions: ReportingOptions,
    val isOrdersChainEnabled: Boolean,
    val isAutoIdleEnabled: Boolean,
    val broadcastRoundTimeout: Int,
    val filterDistance: FilterDistance,
    val offerAcceptTimeout: Int,
    val maxFilterSectors: Int,
    val maxActiveFilters: Int,
    val isDenylistEnabled: Boolean,
    val isChatEnabled: Boolean,
    val distanceSourceType: SearchMode,
    val paymentSettings: PaymentSettings?,
    val lowSpeedInternet: Boolean,
    val isCostDecompositionEnabled: Boolean,
    val isManualChangeGeoPositionEnabled: Boolean,
    val isDeferredOrdersEnabled: Boolean,
    val idleSettings: IdleSettings,
    val etherSortingTypes: List<OrderType>,
    val deferredOrderCitySettings: DeferredOrderCitySettings,
    val orderChangeStatusReminderSettings: OrderChangeStatusReminderSettings,
)
