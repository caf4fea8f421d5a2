/*
 * Turns a carrier statistics response into an EarningsStatistics value. The entry point `map`
 * reads the total, order, income, commission and trip sections separately, each through its own
 * private helper, and passes the results to one constructor. Missing sections or amounts mostly
 * become zero. The income block and the optional discount and fleet-withdrawal amounts become null
 * instead. The mapper keeps no state between calls.
 */
package ns

import app.numeric.isZeroDouble
import app.domain.IncomeType
import app.domain.PaymentMethod
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import app.money.BigDecimalAmount
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoBonusMoneyDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierCalculatedStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierOrdersStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFinanceStatisticCarrierStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFinanceStatisticDriverOrderStatisticItemDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticItemDto
import earnings.EarningsStatistics
import earnings.EarningsStatistics.CarrierStatisticCommission
import earnings.EarningsStatistics.CarrierStatisticsOrdersProfit
import earnings.EarningsStatistics.CarrierStatisticsProfit
import earnings.EarningsStatistics.CarrierStatisticsStatistics

class CarrierStatisticMapper {

    fun map(dto: EvrivelDriverGatewayDtoCarrierStatisticDto): EarningsStatistics {
        // The currency comes only from the first entry of the total profit list and is empty when
        // that list is missing or empty.
        val currency = dto.financeStatistics?.profit?.total?.firstOrNull()?.currency.orEmpty()

        val statisticsProfitItems = dto.financeStatistics?.profit?.items
        val total = mapTotalProfit(dto.financeStatistics?.profit?.total)
        // A missing orders section is passed as an empty list, so every order amount starts at
        // zero.
        val ordersProfit = mapLosses(dto.financeStatistics?.orders?.profit?.items.orEmpty())
        // The result is null when no income item of a known type carries an amount.
        val driverProfit = mapIncome(statisticsProfitItems)
        val commission = mapCommission(dto.financeStatistics)
        val statistic = mapOrderStatistics(dto.ordersStatistics, dto.calculatedStatistics)

        return EarningsStatistics(
            currency = currency,
            total = total,
            orders = ordersProfit,
            driver = driverProfit,
            commission = commission,
            statistic = statistic
        )
    }

    /**
     * Only the first entry of the list counts, and any further entries are ignored. A null list,
     * an empty list and a first entry without an amount all give zero.
     */
    private fun mapTotalProfit(
        total: List<EvrivelDriverGatewayDtoBonusMoneyDto>?
    ): BigDecimalAmount {
        return total?.run {
            if (isNotEmpty()) BigDecimalAmount(
                first().amount?.toBigDecimal() ?: ZERO
            ) else
                BigDecimalAmount(ZERO)
        } ?: BigDecimalAmount(ZERO)
    }

    private fun mapCommission(
        financeStatistics: EvrivelDriverGatewayDtoFinanceStatisticCarrierStatisticDto?
    ): CarrierStatisticCommission {
        // With no current commission amount, the regular commission is zero rather than null.
        val value = BigDecimalAmount(
            financeStatistics?.evrivelCommission?.current?.amount?.toBigDecimal() ?: ZERO
        )

        // A zero discount is reported as no discount at all.
        val discount = financeStatistics
            ?.evrivelCommission
            ?.discount
            ?.amount
            ?.takeUnless { isZeroDouble(it) }
            ?.toBigDecimal()
            ?.let { BigDecimalAmount(it) }

        return CarrierStatisticCommission(
            regular = value,
            discount = discount
        )
    }

    /**
     * Each known payment method keeps the amount of the last item with that type, so repeated
     * types overwrite each other rather than add up. Items whose type is not one of the four
     * handled methods are skipped.
     */
    private fun mapLosses(
        lossItems: List<EvrivelDriverGatewayDtoFinanceStatisticDriverOrderStatisticItemDto>
    ): CarrierStatisticsOrdersProfit {
        var cash = ZERO
        var card = ZERO
        var wallet = ZERO
        // This stays null unless an item of this type appears, so "not reported" differs from
        // zero. An item of this type without an amount gives zero.
        var fleetCashlessWithdrawal: BigDecimal? = null

        lossItems.forEach { item ->
            when (PaymentMethod.resolver.fromValue(item.type?.value)) {
                PaymentMethod.CARD -> card = item.amount?.amount?.toBigDecimal() ?: ZERO
                PaymentMethod.CASH -> cash = item.amount?.amount?.toBigDecimal() ?: ZERO
                PaymentMethod.WALLET -> wallet = item.amount?.amount?.toBigDecimal() ?: ZERO
                PaymentMethod.FLEET_CASHLESS_WITHDRAWAL -> fleetCashlessWithdrawal =
                    item.amount?.amount?.toBigDecimal() ?: ZERO

                else -> Unit
            }
        }

        return CarrierStatisticsOrdersProfit(
            card = BigDecimalAmount(card),
            cash = BigDecimalAmount(cash),
            wallet = BigDecimalAmount(wallet),
            fleetCashlessWithdrawal = fleetCashlessWithdrawal?.let { BigDecimalAmount(it) },
        )
    }

    /**
     * Cancel share, trip count, distance, price per km and trip duration all default to zero when
     * their source is missing.
     */
    private fun mapOrderStatistics(
        ordersStatistic: EvrivelDriverGatewayDtoCarrierOrdersStatisticDto?,
        calculatedStatistic: EvrivelDriverGatewayDtoCarrierCalculatedStatisticDto?
    ): CarrierStatisticsStatistics {
        // A null canceled count does not match the first branch. If the total is non-zero it
        // reaches the division with a numerator of 0 and still yields 0.
        val canceledCount = ordersStatistic?.canceledCount
        // Share of canceled orders in percent.
        val percentOfCanceled = when {
            // A zero total is checked before dividing, so the float division never produces NaN or
            // infinity. For example, 3 canceled out of 20 total gives 3 / 20 * 100 = 15.0.
            canceledCount == 0 -> 0f
            (ordersStatistic?.totalCount ?: 0) == 0 -> 0f
            else -> {
                val numerator = (ordersStatistic?.canceledCount ?: 0).toFloat()
                val denominator = (ordersStatistic?.totalCount ?: 0).toFloat()
                (numerator / denominator) * 100
            }
        }
        val totalCompletedTrips = ordersStatistic?.completedCount ?: 0
        val totalDistance = calculatedStatistic?.totalDistanceMeters ?: 0
        val pricePerKm = BigDecimalAmount(calculatedStatistic?.pricePerKm?.toBigDecimal() ?: ZERO)
        val trackTotalTime = calculatedStatistic?.totalTripsDurationMinutes ?: 0

        return CarrierStatisticsStatistics(
            canceled = totalCompletedTrips,
            distance = totalDistance,
            distanceCost = pricePerKm,
            time = trackTotalTime,
            trackCanceled = percentOfCanceled
        )
    }

    /**
     * Like the order amounts, each income type keeps the last matching item. A matching item
     * without an amount sets that field back to null, even if an earlier item of the same type had
     * filled it.
     */
    private fun mapIncome(
        incomeItems: List<EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticItemDto>?
    ): CarrierStatisticsProfit? {
        var promotion: BigDecimalAmount? = null
        var bonus: BigDecimalAmount? = null
        var guaranteeBonus: BigDecimalAmount? = null
        var tips: BigDecimalAmount? = null
        var compensation: BigDecimalAmount? = null

        incomeItems?.forEach { item ->
            when (IncomeType.IncomeTypeLookup.fromValue(item.type?.value)) {
                IncomeType.PROMOTION -> promotion =
                    item.amount?.amount?.let { BigDecimalAmount(it.toBigDecimal()) }

                IncomeType.BONUS -> bonus =
                    item.amount?.amount?.let { BigDecimalAmount(it.toBigDecimal()) }

                IncomeType.GUARANTEE_BONUS -> guaranteeBonus =
                    item.amount?.amount?.let { BigDecimalAmount(it.toBigDecimal()) }

                IncomeType.TIPS -> tips =
                    item.amount?.amount?.let { BigDecimalAmount(it.toBigDecimal()) }

                IncomeType.COMPENSATION -> compensation =
                    item.amount?.amount?.let { BigDecimalAmount(it.toBigDecimal()) }

                else -> Unit
            }
        }

        // Returning null when nothing was found leaves the income block absent instead of an
        // object whose five fields are all null.
        return when {
            allEmpty(promotion, bonus, guaranteeBonus, tips, compensation) -> null
            else -> CarrierStatisticsProfit(promotion, bonus, guaranteeBonus, tips, compensation)
        }
    }

    /**
     * This returns true only when all five income amounts are null. A present zero amount counts
     * as non-empty.
     */
    private fun allEmpty(
        promotion: BigDecimalAmount?,
        bonus: BigDecimalAmount?,
        guaranteeBonus: BigDecimalAmount?,
        tips: BigDecimalAmount?,
        compensation: BigDecimalAmount?
    ): Boolean {
        return promotion == null &&
            bonus == null &&
            guaranteeBonus == null &&
            tips == null &&
            compensation == null
    }
}
