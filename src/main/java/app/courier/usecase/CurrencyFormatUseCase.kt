package app.courier.usecase

import app.amount.Price
import app.driver2.DriverApi
import app.money.MoneyAmount

/**
 * Use case for creating a Price formatter based on currency symbol and extra weight settings.
 *
 * This use case extracts extra weight information from configuration data;
 * when none is configured, MoneyAmount.ZERO is used.
 */
class CurrencyFormatUseCase(
    private val configurationSection: DriverApi.DriverProfileState
) {

    /**
     * Creates a Price formatter with extra weight information for the given currency symbol.
     *
     * @param symbol The currency symbol to format with
     * @return Price formatter configured with current extra weight
     */
    fun createFormatter(symbol: String): Price? {
            // A missing settings object and a null extraWeight both fall back to MoneyAmount.ZERO,
            // so a Price is always built and this never returns null.
            val extraWeight = configurationSection.getDeliveryExtraWeightSettings()?.extraWeight ?: MoneyAmount.ZERO
            return Price(extraWeight, symbol)
    }
}
