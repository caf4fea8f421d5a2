/*
 * Holds delivery settings, where the to-door cost may be null.
 */
package courier.config

import app.money.MoneyAmount

data class CourierDeliverySettings(
    val toDoorCost: MoneyAmount?,
)
