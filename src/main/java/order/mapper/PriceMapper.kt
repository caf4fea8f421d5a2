package order.mapper

import app.domain.OrderState
import app.money.MoneyAmount
import app.order5.DecomposedPrice
import app.order5.OrderQueueType
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayOrderDecomposedPriceDto
import java.math.BigDecimal

internal class PriceMapper {

    @Suppress("KotlinConstantConditions")
    fun toSectorType(model: OrderState): OrderQueueType? {
        // UNSPECIFIED has no queue type and maps to null. With no else branch, a new OrderState
        // fails to compile until it is mapped here.
        return when (model) {
            OrderState.BY_SECTOR_QUEUE -> OrderQueueType.BY_SECTOR_QUEUE
            OrderState.BY_BROADCAST_FILTER -> OrderQueueType.BY_BROADCAST_FILTER
            OrderState.BY_CHAIN -> OrderQueueType.BY_CHAIN
            OrderState.BY_ORDER_FILTER -> OrderQueueType.BY_ORDER_FILTER
            OrderState.BY_HOME_FILTER -> OrderQueueType.BY_HOME_FILTER
            OrderState.UNSPECIFIED -> null
        }
    }

    /**
     * A missing price gives null. A missing part becomes zero rather than null, so all four
     * amounts are always present.
     */
    fun toPriceDetails(decomposedPrice: EvrivelDriverGatewayOrderDecomposedPriceDto?): DecomposedPrice? {
        return decomposedPrice?.let {
            DecomposedPrice(
                promo = MoneyAmount(it.promo?.toBigDecimal() ?: BigDecimal.ZERO),
                riderWallet = MoneyAmount(it.riderWallet?.toBigDecimal() ?: BigDecimal.ZERO),
                card = MoneyAmount(it.card?.toBigDecimal() ?: BigDecimal.ZERO),
                cash = MoneyAmount(it.cash?.toBigDecimal() ?: BigDecimal.ZERO)
            )
        }
    }
}
