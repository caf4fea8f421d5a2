/*
 * Converts a driver's active-commission collection DTO into a list of CommissionActiveProgram
 * domain objects. map skips items without an activeProgram, then builds each program from its own
 * helpers for the commission grid, acceptance methods and product types. One PriceMapper is
 * created per map call and shared by all programs in that call. Missing lists become empty lists,
 * missing period bounds become 0, and missing budgets stay null.
 */
package app.commission2

import app.commission.CommissionActiveProgram
import app.domain.DistributionStrategy
import app.money.MoneyAmount
import app.numeric.percentRounded
import app.numeric.secondsToMillis
import app.order5.OrderQueueType
import app.order5.ProductType
import order.mapper.PriceMapper
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoDriverActiveCommissionDtoActiveProgram
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoDriverActiveCommissionsCollectionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoGridCommissionsDto

class ActiveCommissionMapper {
    private fun mapOrderAcceptanceMethods(
        activeProgram: EvrivelDriverBonusDtoDriverActiveCommissionDtoActiveProgram,
        orderMapper: PriceMapper
    ): List<OrderQueueType> =
        activeProgram.orderAcceptanceMethods?.mapNotNull {
            // Each method's value goes through DistributionStrategy.fromValue and then
            // toSectorType; mapNotNull drops entries whose result is null, so the output can be
            // shorter than the input.
            orderMapper.toSectorType(DistributionStrategy.fromValue(it.value))
        } ?: listOf()

    /**
     * A missing grid gives an empty list; a missing range gives 0 for both bounds, and a missing
     * value gives 0.0f rather than skipping the entry.
     */
    private fun mapCommissions(commissionsResponse: List<EvrivelDriverBonusDtoGridCommissionsDto>?): List<CommissionActiveProgram.Commission> =
        commissionsResponse?.map {
            CommissionActiveProgram.Commission(
                rangeFrom = it.range?.from?.toInt() ?: 0,
                rangeTo = it.range?.to?.toInt() ?: 0,
                value = it.value?.percentRounded() ?: 0.0f
            )
        } ?: listOf()

    /**
     * Every product code is passed to ProductType.fromCode and none is filtered out; a null
     * products list gives an empty list.
     */
    private fun mapProductTypes(activeProgram: EvrivelDriverBonusDtoDriverActiveCommissionDtoActiveProgram): List<ProductType> =
        activeProgram.products?.map { ProductType.fromCode(it) } ?: listOf()

    /**
     * Both budgets are converted to Float, then to its string, then to BigDecimal, so the
     * MoneyAmount carries only Float precision; a null budget stays null.
     */
    fun map(commissionActiveProgramsResponse: EvrivelDriverBonusDtoDriverActiveCommissionsCollectionDto): List<CommissionActiveProgram> {
        val orderMapper = PriceMapper()
        // A null items list, or one where every item lacks an activeProgram, yields an empty list.
        return commissionActiveProgramsResponse.items?.mapNotNull { it.activeProgram }?.map { activeProgram ->
            CommissionActiveProgram(
                id = activeProgram.id,
                programName = activeProgram.programName,
                commissions = mapCommissions(activeProgram.commissions),
                currentCompletedOrders = activeProgram.currentCompletedOrders,
                minRating = activeProgram.minRating,
                periodFrom = activeProgram.period.from?.secondsToMillis() ?: 0,
                periodTo = activeProgram.period.to?.secondsToMillis() ?: 0,
                acceptanceMethods = mapOrderAcceptanceMethods(activeProgram, orderMapper),
                orderProductType = mapProductTypes(activeProgram),
                isProfitBudget = activeProgram.isProfitBudget,
                profitBudget = activeProgram.profitBudget?.toFloat()?.toString()?.let { MoneyAmount(it.toBigDecimal()) },
                usedProfitBudget = activeProgram.usedProfitBudget?.toFloat()?.toString()?.let { MoneyAmount(it.toBigDecimal()) }
            )
        } ?: listOf()
    }
}
