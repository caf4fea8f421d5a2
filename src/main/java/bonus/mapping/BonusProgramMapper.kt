/*
 * Turns a paged bonus-program response from the network layer into domain objects, replacing
 * absent values with defaults. toBonusPage is the only public entry point; it maps each item
 * through toBonusProgram, which hands each nested part to its own private helper. Missing strings
 * become empty strings, and missing numbers become 0 or zero money. Missing optional sub-objects
 * (specification, calculation source, distance) stay null. Timestamps and period bounds arrive in
 * seconds and are converted to milliseconds.
 */
package bonus.mapping

import app.money.MoneyAmount
import app.numeric.roundToDigits
import app.numeric.secondsToMillis
import common.Pair2
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoBonusDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoBonusSpecificationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoCancelledDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoCompletedDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoDriverCalculationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoDriverCalculationSourceDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoGridDtoInt32
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoOrderPaymentStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoOrderStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoOrdersDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoRangeDtoDecimal
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoRangeDtoInt64
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoRangeDtoString
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoRatingDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationDto
import courier3.LorraRixProgram
import courier3.LorraRixProgram.CalculationSource
import courier3.LorraRixProgram.Specification
import courier3.LorraRixProgram.Specification.Distance
import courier3.LorraRixProgram.Specification.Orders
import courier3.LorraRixProgram.Specification.Orders.Cancelled
import courier3.LorraRixProgram.Specification.Orders.Completed
import courier3.ProgramStatus
import courier3.ProgramType
import java.math.BigDecimal

/**
 * Contains mappers from net model to domain models
 */
class BonusProgramMapper {

    /**
     * Returns a pair of whether more pages exist and the mapped programs; a null hasMoreItems
     * counts as false, and a null items list gives an empty list, not null.
     */
    fun toBonusPage(bonusesResponse: EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationDto): Pair2<Boolean, List<LorraRixProgram>> {
        return Pair2(
            bonusesResponse.hasMoreItems ?: false,
            bonusesResponse.items.orEmpty().map { this.toBonusProgram(bonusProgramResponse = it) },
        )
    }

    /**
     * Assembles one program from its parts; an absent enum field passes an empty string to
     * fromType or fromStatus, so those factories decide what an unknown value maps to.
     */
    private fun toBonusProgram(bonusProgramResponse: EvrivelDriverBonusDtoDriverCalculationDto): LorraRixProgram {

        val calculationId = bonusProgramResponse.id.orEmpty()
        val programId = bonusProgramResponse.programId.orEmpty()
        val programType = ProgramType.fromType(type = bonusProgramResponse.programType?.value.orEmpty())
        val programStatus = ProgramStatus.fromStatus(status = bonusProgramResponse.programStatus?.value.orEmpty())
        val period = this.toPeriod(periodResponse = bonusProgramResponse.period)
        val specification = this.toSpecification(specificationResponse = bonusProgramResponse.specification)
        val calculationSource = this.toCalculationSource(calculationSourceResponse = bonusProgramResponse.calculationSource)
        // The bonus value is converted through Double before becoming a BigDecimal, so it carries
        // Double precision; a missing bonus becomes MoneyAmount.zero rather than null.
        val awardedBonus = bonusProgramResponse.bonus?.value?.let { MoneyAmount(sum = it.toDouble().toBigDecimal()) } ?: MoneyAmount.zero
        // A missing creation time becomes 0, so callers cannot tell "unknown" from the epoch.
        val createdAt = bonusProgramResponse.createdAt?.secondsToMillis() ?: 0L

        return LorraRixProgram(
            calculationId = calculationId,
            programId = programId,
            programType = programType,
            programStatus = programStatus,
            periods = period,
            specification = specification,
            calculationSource = calculationSource,
            bonus = awardedBonus,
            createdAt = createdAt
        )
    }

    /**
     * Each bound is converted from seconds to milliseconds in order, e.g. [1000, 2000] becomes
     * [1000000, 2000000]; a null period or null range gives an empty list.
     */
    private fun toPeriod(periodResponse: EvrivelDriverBonusDtoRangeDtoInt64?): List<Long> {
        return periodResponse?.range.orEmpty().map { it.secondsToMillis() }
    }

    /**
     * A null specification yields null, but a present one always has non-null rating, orders,
     * times and days, filled with defaults where the response lacks them.
     */
    private fun toSpecification(specificationResponse: EvrivelDriverBonusDtoBonusSpecificationDto?): Specification? {
        return specificationResponse?.let {
            Specification(
                region = it.region,
                minRating = this.toRating(ratingResponse = it.rating),
                orders = this.toOrdersStatistics(ordersResponse = it.orders),
                times = this.toTimeRanges(timeResponse = it.time),
                days = it.days.orEmpty(),
                currency = it.currency,
                distance = this.toDistanceRange(distanceResponse = it.distance)
            )
        }
    }

    /**
     * Keeps one inner list of strings per time window; a window with a null range becomes an empty
     * inner list, so the window count is preserved.
     */
    private fun toTimeRanges(timeResponse: List<EvrivelDriverBonusDtoRangeDtoString>?): List<List<String>> {
        return timeResponse?.map { it.range.orEmpty() } ?: emptyList()
    }

    /**
     * Each Long bound is narrowed with toInt; a null distance gives null, while a present distance
     * with a null range gives an empty range.
     */
    private fun toDistanceRange(distanceResponse: EvrivelDriverBonusDtoRangeDtoInt64?): Distance? {
        return distanceResponse?.let { Distance(range = it.range?.map { range -> range.toInt() } ?: emptyList()) }
    }

    private fun toOrdersStatistics(ordersResponse: EvrivelDriverBonusDtoOrdersDto?): Orders {
        // Each completed-orders grid entry becomes a Count; a missing value gives a zero bonus
        // amount, and a missing range gives an empty list.
        val completed = ordersResponse?.completed?.let { completedOrdersResponse ->
            Completed(
                counts = completedOrdersResponse.count?.map { evrivelDriverBonusDtoGridDtoInt32 ->
                    Completed.Count(
                        bonusAmount = MoneyAmount(sum = evrivelDriverBonusDtoGridDtoInt32.value?.toBigDecimal() ?: BigDecimal.ZERO),
                        completedOrdersRange = evrivelDriverBonusDtoGridDtoInt32.range.orEmpty()
                    )
                } ?: emptyList()
            )
        }

        // Cancellation percent bounds are rounded with the default digits of roundToDigits.
        val canceled = ordersResponse?.cancelled?.let { canceledOrdersResponse ->
            Cancelled(
                percents = canceledOrdersResponse.percent?.map { percent ->
                    Cancelled.Percent(range = percent.range?.map { it.toFloat().roundToDigits() } ?: emptyList())
                } ?: emptyList()
            )
        }

        // Orders is always built, even from a null response, in which case both completed and
        // cancelled are null.
        return Orders(
            completed = completed,
            cancelled = canceled
        )
    }

    private fun toRating(ratingResponse: EvrivelDriverBonusDtoRatingDto?): Float {
        // Reads only the first bound of the first entry in last; for example last = [{range =
        // [4.5, 5]}] gives 4.5 after rounding. Any missing or empty step gives 0.0f.
        return ratingResponse?.last?.firstOrNull()?.range?.firstOrNull()?.toFloat()?.roundToDigits() ?: 0.0f
    }

    /**
     * Missing counts become 0, and the cancellation percentage is rounded to two digits. Income is
     * parsed from its string form into a BigDecimal and stays null when absent.
     */
    private fun toCalculationSource(calculationSourceResponse: EvrivelDriverBonusDtoDriverCalculationSourceDto?): CalculationSource? {
        return calculationSourceResponse?.let {
            CalculationSource(
                rating = it.rating?.toFloat()?.roundToDigits() ?: 0.0f,
                orders = it.orders?.let { ordersResponse ->
                    CalculationSource.Orders(
                        completed = ordersResponse.completed ?: 0,
                        cancelled = ordersResponse.cancelled ?: 0,
                        total = ordersResponse.total ?: 0,
                        cancellationPercentage = ordersResponse.cancellationPercentage?.toFloat()?.roundToDigits(2) ?: 0.0f
                    )
                },
                totalGrossIncome = it.payments?.totalGrossIncome?.let { incomeResponse -> MoneyAmount(BigDecimal(incomeResponse.toString())) }
            )
        }
    }
}
