package filterdefaults

import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter.Filters
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter.Filters.Tariff
import ua.com.evrivel.uklondriver.base.model.filters.PaymentType
import ua.com.evrivel.uklondriver.base.model.filters.PickUpType
import java.math.BigDecimal

/**
 * A new, unnamed filter for offers and broadcasts: distance on at maxDistanceKm, every other
 * limit off.
 */
class DefaultOrderFilterFactory {
    fun create(maxDistanceKm: Float, currencyCode: String) = OrderFilter(
        filterId = "", name = "", forOffer = true, forBroadcast = true,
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
