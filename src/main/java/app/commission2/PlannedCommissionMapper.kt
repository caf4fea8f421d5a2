/*
 * Converts a paged planned-commission response into a pair of PlannedValtaVan objects and a flag
 * for whether more pages exist. map sends each item through mapPlannedCommission, which fills
 * missing strings with "" and missing numbers with zero, and uses helpers for acceptance methods
 * and product types.
 */
package app.commission2

import app.commission.PlannedValtaVan
import app.domain.DistributionStrategy
import app.numeric.percentRounded
import app.numeric.isTrue
import app.numeric.secondsToMillis
import app.order5.ProductType
import app.order5.OrderQueueType
import order.mapper.PriceMapper
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoDriverPlannedCommissionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverPlannedCommissionDto

class PlannedCommissionMapper {

    /**
     * A fresh PriceMapper is built for each item. profitBudget is the only field left null when
     * absent; otherwise it is converted with toInt.
     */
    private fun mapPlannedCommission(dto: EvrivelDriverBonusDtoDriverPlannedCommissionDto): PlannedValtaVan {
        val orderMapper = PriceMapper()
        return PlannedValtaVan(
            id = dto.id ?: "",
            programName = dto.programName ?: "",
            minRating = dto.minRating ?: 0.0f,
            minCommission = dto.minCommission?.percentRounded() ?: 0.0f,
            minCompletedOrders = dto.minCompletedOrders ?: 0,
            from = dto.period?.from?.secondsToMillis() ?: 0,
            to = dto.period?.to?.secondsToMillis() ?: 0,
            acceptanceMethods = mapOrderAcceptanceMethods(dto, orderMapper),
            orderProductType = mapProductTypes(dto),
            profitBudget = dto.profitBudget?.toInt()
        )
    }

    private fun mapOrderAcceptanceMethods(
        dto: EvrivelDriverBonusDtoDriverPlannedCommissionDto,
        orderMapper: PriceMapper
    ): List<OrderQueueType> =
        dto.orderAcceptanceMethods?.mapNotNull {
            // Strategies for which toSectorType returns null are dropped, so unmapped methods
            // vanish silently.
            orderMapper.toSectorType(DistributionStrategy.fromValue(it.value))
        } ?: listOf()

    /**
     * Each entry's value is passed to ProductType.fromCode; nothing is filtered out.
     */
    private fun mapProductTypes(dto: EvrivelDriverBonusDtoDriverPlannedCommissionDto): List<ProductType> =
        dto.orderProducts?.map { ProductType.fromCode(it.value) } ?: listOf()

    fun map(response: EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverPlannedCommissionDto): Pair<List<PlannedValtaVan>, Boolean> {
        // A null items list maps to an empty list while the more-items flag is still read.
        val list = response.items?.map { mapPlannedCommission(it) } ?: listOf()
        return Pair(list, response.hasMoreItems.isTrue())
    }
}
