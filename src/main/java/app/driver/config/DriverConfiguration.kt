/*
 * Collects the driver-side configuration sections into one value object.
 */
package app.driver.config

import app.order5.OrderChangeStatusReminderSettings

/**
 * The nullable sections (filters, offers, order taking, changes, payment, delivery) may be absent,
 * so readers must handle null; location, broadcast, city, reminder and idle settings are always
 * present.
 */
data class DriverConfiguration(
    private val communicationProtocol: String,
    val filterConfig: FilterConfig?,
    val locationReporting: LocationReporting,
    val offerConfig: OfferConfig?,
    val broadcastConfig: BroadcastConfig,
    val orderTakingConfig: CarConfig?,
    private val ordersChain: OrdersChain?,
    val driverCitySettings: DriverCitySettings,
    val orderChangingConfig: OrderChangingConfig?,
    val paymentSettings: PaymentSettings?,
    val deliverySettings: DeliverySettings?,
    val deliveryExtraWeightSettings: DeliveryExtraWeightSettings?,
    val orderChangeStatusReminderSettings: OrderChangeStatusReminderSettings,
    val idleSettings: IdleSettings,
    val encryptionKey: String
)
