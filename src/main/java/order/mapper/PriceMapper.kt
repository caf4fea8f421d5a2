/*
 * Maps the domain distribution strategy to an order queue type, and converts an optional
 * decomposed-price DTO into domain money amounts. Both methods are stateless and independent.
 */
package order.mapper

import app.domain.DistributionStrategy
import app.money.MoneyAmount
import app.order5.DecomposedPrice
import app.order5.OrderQueueType
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayOrderDecomposedPriceDto
import java.math.BigDecimal

internal class PriceMapper {

    /**
     * Each strategy maps to the queue type of the same name, except UNSPECIFIED, which yields
     * null. With no else branch, a new strategy constant fails compilation here.
     */
    @Suppress("KotlinConstantConditions")
    fun toSectorType(model: DistributionStrategy): OrderQueueType? {
        return when (model) {
            DistributionStrategy.BY_SECTOR_QUEUE -> OrderQueueType.BY_SECTOR_QUEUE
            DistributionStrategy.BY_BROADCAST_FILTER -> OrderQueueType.BY_BROADCAST_FILTER
            DistributionStrategy.BY_CHAIN -> OrderQueueType.BY_CHAIN
            DistributionStrategy.BY_ORDER_FILTER -> OrderQueueType.BY_ORDER_FILTER
            DistributionStrategy.BY_HOME_FILTER -> OrderQueueType.BY_HOME_FILTER
            DistributionStrategy.UNSPECIFIED -> null
        }
    }

    /**
     * A null DTO yields null, but a present one always yields all four amounts, with each missing
     * part set to BigDecimal.ZERO. For example, a DTO with only cash set gives zero promo, wallet
     * and card amounts.
     */
    fun toPriceDetails(decomposedPrice: EvrivelDriverGatewayOrderDecomposedPriceDto?): DecomposedPrice? {
        return decomposedPrice?.let {
            DecomposedPrice(
                promoAmount = MoneyAmount(it.promo?.toBigDecimal() ?: BigDecimal.ZERO),
                riderWalletAmount = MoneyAmount(it.riderWallet?.toBigDecimal() ?: BigDecimal.ZERO),
                cardAmount = MoneyAmount(it.card?.toBigDecimal() ?: BigDecimal.ZERO),
                cashAmount = MoneyAmount(it.cash?.toBigDecimal() ?: BigDecimal.ZERO)
            )
        }
    }
}
