/*
 * Per-city feature switches and ordering options for the driver app.
 */
package app.driver.config

import app.domain.OrderType

/**
 * Every field must be supplied, while deferredOrderCitySettings can itself default to zeros.
 */
data class DriverCitySettings(
    val isAutoIdleEnabled: Boolean,
    val isDenylistEnabled: Boolean,
    val isChatEnabled: Boolean,
    val lowSpeedInternet: Boolean,
    val isCostDecompositionEnabled: Boolean,
    val isManualChangeGeoPositionEnabled: Boolean,
    val isDeferredOrdersEnabled: Boolean,
    val etherSortingOptions: List<OrderType>,
    val deferredOrderCitySettings: DeferredOrderCitySettings,
    val showDeliveryBuyoutOnboarding: Boolean
)
