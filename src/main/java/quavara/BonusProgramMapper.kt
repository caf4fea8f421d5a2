/*
 * Converts a paged bonus-calculation response from the driver gateway into domain BonusProgram
 * objects. mapBonusPage is the only public entry point and sends each item through
 * mapBonusProgram. That method hands each nested part (period, specification, calculation source)
 * to a private helper. The helpers turn missing input into null, an empty list or a zero default,
 * so no missing field causes a failure. The mapper keeps no state, so its calls need no particular
 * order.
 */
package quavara

import app.domain.DistributionStrategy
import app.money.MoneyAmount
import numeric.isTrue
import numeric.roundToDigits
import numeric.secondsToMillis
import app.order5.ProductType
import bonus.program.BonusProgram
import bonus.program.ProgramStatus
import bonus.program.ProgramType
import order.mapper.PriceMapper
import java.math.BigDecimal
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoBonusSpecificationV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoDriverCalculationSourceV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoDriverCalculationV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoOrdersV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoRangeDtoInt64
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoRangeDtoString
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoRatingDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationV2Dto

class BonusProgramMapper {
    fun mapBonusPage(bonusesResponse: EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationV2Dto): Pair<Boolean, List<BonusProgram>> {
        val hasMore = bonusesResponse.hasMoreItems.isTrue()
        // A null items list gives an empty page instead of an error.
        val bonuses = bonusesResponse.items
            ?.map { mapBonusProgram(it) }
            ?: emptyList()
        return Pair(hasMore, bonuses)
    }

    private fun mapBonusProgram(bonusProgramResponse: EvrivelDriverBonusDtoDriverCalculationV2Dto): BonusProgram {
        // A new PriceMapper is created for each item, and it is used only to resolve acceptance
        // methods.
        val priceMapper = PriceMapper()

        // orEmpty keeps a missing id or programId from failing the mapping.
        val id = bonusProgramResponse.id.orEmpty()
        val programId = bonusProgramResponse.programId.orEmpty()
        val programType = ProgramType.fromLabel(bonusProgramResponse.programType?.value)
        val programStatus = ProgramStatus.fromLabel(bonusProgramResponse.programStatus?.value)
        val period = mapPeriod(bonusProgramResponse.period)
        val specification = mapSpecification(bonusProgramResponse.specification)
        val calculationSource = mapCalculationSource(bonusProgramResponse.calculationSource)
        val bonus = bonusProgramResponse.bonus?.value?.let { MoneyAmount(BigDecimal(it.toDouble().toString())) } ?: MoneyAmount.zero
        // mapNotNull drops any method whose sector type comes back null, so this list can be
        // shorter than the response's list.
        val orderAcceptanceMethods = bonusProgramResponse.orderAcceptanceMethods
            ?.mapNotNull { method -> priceMapper.toSectorType(DistributionStrategy.fromValue(method.value)) }
            ?: emptyList()
        // Unlike acceptance methods, every product code yields an entry here, because map keeps
        // every result.
        val orderProducts = bonusProgramResponse.orderProducts
            ?.map { ProductType.fromCode(it.value) }
            ?: emptyList()
        // A missing creation time becomes 0L and not null.
        val createdAt = bonusProgramResponse.createdAt?.secondsToMillis() ?: 0L

        return BonusProgram(
            calculationId = id,
            programId = programId,
            programType = programType,
            programStatus = programStatus,
            periods = period,
            specification = specification,
            calculationSource = calculationSource,
            bonus = bonus,
            acceptanceMethods = orderAcceptanceMethods,
            orderProductTypes = orderProducts,
            createdAt = createdAt,
        )
    }

    /**
     * Each bound of the range goes through secondsToMillis. A missing period gives an empty list.
     */
    private fun mapPeriod(period: EvrivelDriverBonusDtoRangeDtoInt64?): List<Long> =
        period?.range?.map { it.secondsToMillis() } ?: emptyList()

    /**
     * A null specification makes the whole field null. Region and currency are passed through
     * unchanged, and only the nested parts get defaults.
     */
    private fun mapSpecification(specificationResponse: EvrivelDriverBonusDtoBonusSpecificationV2Dto?): BonusProgram.Specification? {
        if (specificationResponse == null) return null

        return BonusProgram.Specification(
            region = specificationResponse.region,
            minRating = mapRating(specificationResponse.rating),
            orders = mapOrders(specificationResponse.orders),
            times = mapTime(specificationResponse.time),
            days = specificationResponse.days ?: emptyList(),
            currency = specificationResponse.currency,
            distance = mapDistance(specificationResponse.distance),
        )
    }

    /**
     * Only the first bound of the first entry in last is kept, rounded to two digits. Any further
     * entries or bounds are ignored.
     */
    private fun mapRating(ratingResponse: EvrivelDriverBonusDtoRatingDto?): Float? =
        ratingResponse?.last?.firstOrNull()?.range?.firstOrNull()?.toFloat()?.roundToDigits(2)

    /**
     * Always returns an Orders, even for null input. In that case completed and cancelled are
     * both null.
     */
    private fun mapOrders(ordersResponse: EvrivelDriverBonusDtoOrdersV2Dto?): BonusProgram.Specification.Orders {
        val completed = ordersResponse?.completed?.let {
            BonusProgram.Specification.Orders.Completed(
                it.count?.map { item ->
                    BonusProgram.Specification.Orders.Completed.Count(
                        bonusAmount = item.value?.let { number -> MoneyAmount(BigDecimal(number.toString())) } ?: BigDecimal.ZERO.let(::MoneyAmount),
                        completedOrdersRange = item.range?.map { range -> range.toInt() } ?: emptyList(),
                    )
                } ?: emptyList()
            )
        }

        // Percent bounds use roundToDigits with no argument, not the explicit 2 used for ratings.
        val cancelled = ordersResponse?.cancelled?.let {
            BonusProgram.Specification.Orders.Cancelled(
                percents = it.percent?.map { percent ->
                    BonusProgram.Specification.Orders.Cancelled.Percent(
                        range = percent.range?.map { range -> range.toFloat().roundToDigits() } ?: emptyList()
                    )
                } ?: emptyList()
            )
        }

        return BonusProgram.Specification.Orders(
            completed = completed,
            cancelled = cancelled,
        )
    }

    /**
     * A time entry with a null range becomes an empty inner list, so the outer list keeps one
     * entry per response item.
     */
    private fun mapTime(timeResponse: List<EvrivelDriverBonusDtoRangeDtoString>?): List<List<String>> =
        timeResponse?.map { it.range ?: emptyList() } ?: emptyList()

    /**
     * A missing distance stays null, while a distance with no range gets an empty range.
     */
    private fun mapDistance(distanceResponse: EvrivelDriverBonusDtoRangeDtoInt64?): BonusProgram.Specification.Distance? =
        distanceResponse?.let { BonusProgram.Specification.Distance(range = it.range ?: emptyList()) }

    private fun mapCalculationSource(calculationSourceResponse: EvrivelDriverBonusDtoDriverCalculationSourceV2Dto?): BonusProgram.CalculationSource? {
        // A null source returns null. Inside it, rating has no default, but each order count
        // defaults to 0 and the cancellation percentage to 0f.
        if (calculationSourceResponse == null) return null

        return BonusProgram.CalculationSource(
            rating = calculationSourceResponse.rating?.toFloat()?.roundToDigits(),
            orders = calculationSourceResponse.orders?.let {
                // This object is built only when orders is present, so its zero defaults apply per
                // field and not to a missing block.
                BonusProgram.CalculationSource.Orders(
                    completed = it.completed ?: 0,
                    cancelled = it.cancelled ?: 0,
                    total = it.total ?: 0,
                    cancellationPercentage = it.cancellationPercentage?.toFloat()?.roundToDigits(2) ?: 0f,
                )
            },
            totalGrossIncome = calculationSourceResponse.payments?.totalGrossIncome?.let { MoneyAmount(BigDecimal(it.toDouble().toString())) },
        )
    }
}
