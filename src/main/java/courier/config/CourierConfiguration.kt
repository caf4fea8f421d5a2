/*
 * Gathers all courier settings into one immutable value; location reporting and city settings are
 * always present, while payment, dispatching, activity and delivery settings may be null.
 */
package courier.config

import app.courier.activity.CourierActivitySettings

data class CourierConfiguration(
    val locationReporting: CourierLocationReporting,
    val citySettings: CourierCitySettings,
    val paymentSettings: CourierPaymentSettings?,
    val dispatchingSettings: CourierDispatchingSettings?,
    val activitySettings: CourierActivitySettings?,
    val deliverySettings: CourierDeliverySettings?,
    val isHighDemandAreasEnabled: Boolean,
    val encryptionKey: String,
)
