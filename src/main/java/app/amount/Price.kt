package app.amount

import app.money.MoneyAmount

/**
 * Цена из стоимости и отображаемого символа валюты
 *
 * @property amount стоимость
 * @property currencySymbol символ валюты
 */
data class Price(
    val amount: MoneyAmount,
    val currencySymbol: String
)
