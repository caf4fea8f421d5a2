/*
 * Builds a Price from the delivery settings' door-to-door cost and the given symbol, falling back
 * to MoneyAmount.ZERO when no cost is available.
 */
package app.usecase2

import app.amount.Price
import app.driver2.DriverApi
import app.money.MoneyAmount

class GetSymbolInfoUseCase(
    private val configurationSection: DriverApi.DriverProfileState,
) {
    fun execute(symbol: String): Price =
        Price(configurationSection.getDeliverySettings()?.doorToDoorCost ?: MoneyAmount.ZERO, symbol)
}
