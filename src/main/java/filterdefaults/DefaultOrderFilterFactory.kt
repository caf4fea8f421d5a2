package filterdefaults

import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter.Filters
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter.Filters.Tariff
import ua.com.evrivel.uklondriver.base.model.filters.PaymentType
import ua.com.evrivel.uklondriver.base.model.filters.PickUpType
import java.math.BigDecimal
import java.util.UUID

/**
 * A new, unnamed filter for offers and broadcasts: distance on at maxDistanceKm, every other
 * limit off. Its id is made here, since the server creates a filter under the id it is saved with.
 */
class DefaultOrderFilterFactory {
    fun create(maxDistanceKm: Float, currencyCode: String) = OrderFilter(
        filterId = UUID.randomUUID().toString(), name = "", forOffer = true, forBroadcast = true,
        filters = Filters(
            pickUpTime = Filters.PickUpTime(PickUpType.ANY, false),
            distance = Filters.Distance(maxDistanceKm, true),
            payment = Filters.Payment(PaymentType.ANY, false),
            tariff = Tariff(
                Tariff.MinimalTariffCost(BigDecimal.ZERO, currencyCode, false),
                Tariff.MinimalTariffDistance(0.0, false),
                Tariff.CostPerKm(BigDecimal.ZERO, currencyCode, false),
                Tariff.CostPerKm(BigDecimal.ZERO, currencyCode, false)
            ),
            includeSourceSectors = noSectors(), includeDestinationSectors = noSectors(),
            excludeSourceSectors = noSectors(), excludeDestinationSectors = noSectors()
        )
    )

    private fun noSectors() = Filters.Sectors(emptyList(), false)
}
