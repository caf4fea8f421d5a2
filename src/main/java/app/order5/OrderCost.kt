/*
 * Data class for an order's cost whose generated equals and hashCode cover all four constructor
 * properties, while currency simply returns currencyCode.
 */
package app.order5

import app.money.MoneyAmount
import java.math.BigDecimal

/**
 * Модель, которая хранит информацию о стоимости заказа
 */
data class OrderCost(
    var amount: MoneyAmount = MoneyAmount(BigDecimal.ZERO),
    val multiplier: Float? = null,
    val currencyCode: String = "",
    val currencySymbol: String = ""
) {
    val currency: String
        get() = currencyCode
}
