/*
 * Converts a carrier statistics response from the API into an EarningsStatistics object, filling
 * each section from its own part of the DTO. mapCarrierStatistic is the only entry point. It hands
 * the finance totals, order profit items, income items, commission and order counts to separate
 * private helpers and assembles their results. Missing nested data is tolerated: absent amounts
 * become zero, and optional sections such as income, cashless withdrawal and discount become null.
 * The class holds no state, so one instance can map any number of responses.
 */
package app.carrier

import app.domain.IncomeType
import app.domain.PaymentMethod2
import app.money.MoneyAmount
import app.numeric.isZeroDouble
import earnings.EarningsStatistics
import java.math.BigDecimal
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoBonusMoneyDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierCalculatedStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierOrdersStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFinanceStatisticCarrierStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFinanceStatisticDriverOrderStatisticItemDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticItemDto

/**
 * Маппер для приведения в порядок данных статистики
 * который приходит с api.
 */
class CarrierStatisticMapper {

    /**
     * Превращаем данные с api в объект статистики.
     */
    fun mapCarrierStatistic(
        dto: EvrivelDriverGatewayDtoCarrierStatisticDto,
    ): EarningsStatistics {
        // The currency code comes only from the first entry of the profit totals. When the finance
        // block, the totals list or the currency is missing, it falls back to an empty code.
        val currency = dto.financeStatistics
            ?.profit
            ?.total
            ?.firstOrNull()
            ?.currency
            .orEmpty()

        // Income comes from the profit items, while orders profit comes from the separate orders
        // profit list. Both are read through financeStatistics, so a null financeStatistics gives
        // zero amounts and a null income section.
        return EarningsStatistics(
            currencyCode = currency,
            totalIncome = mapTotalAmount(dto.financeStatistics?.profit?.total),
            ordersProfit = mapLossItems(dto.financeStatistics?.orders?.profit?.items.orEmpty()),
            statisticsProfit =
                mapIncomeItems(dto.financeStatistics?.profit?.items),
            commission = mapFinanceCommission(dto.financeStatistics),
            ordersStatistics = mapOrdersStatistics(
                dto.ordersStatistics,
                dto.calculatedStatistics,
            ),
        )
    }

    /**
     * Собираем полученные данные, достаём сумму.
     */
    private fun mapTotalAmount(
        total: List<EvrivelDriverGatewayDtoBonusMoneyDto>?,
    ): MoneyAmount {
        // Only the first total entry is used. A null or empty list, or a first entry without an
        // amount, gives zero.
        return when {
            total == null -> MoneyAmount(BigDecimal.ZERO)
            total.isNotEmpty() -> MoneyAmount(BigDecimal(total[0].amount?.toString() ?: "0"))
            else -> MoneyAmount(BigDecimal.ZERO)
        }
    }

    /**
     * Достаём данные о потерях, по методу оплаты.
     */
    private fun mapLossItems(
        lossItems: List<EvrivelDriverGatewayDtoFinanceStatisticDriverOrderStatisticItemDto>,
    ): EarningsStatistics.OrdersProfit {
        // Card, cash and wallet start at zero, so they are always present in the result. The
        // cashless withdrawal starts null and stays null unless an item of that type arrives.
        var lossPayCard = BigDecimal.ZERO
        var lossPayCash = BigDecimal.ZERO
        var lossPayWallet = BigDecimal.ZERO
        var lossPayCashless: BigDecimal? = null
        // Each item overwrites the value for its payment method instead of adding to it, so two
        // CARD items of 30 and 20 leave a card loss of 20. Items whose type does not map to one of
        // the four methods are skipped, and a missing amount is read as 0.
        lossItems.forEach {
            val amount = it.amount?.amount
            when (PaymentMethod2.fromValue(it.type?.value)) {
                PaymentMethod2.CARD -> lossPayCard = BigDecimal("${amount ?: 0}")
                PaymentMethod2.CASH -> lossPayCash = BigDecimal("${amount ?: 0}")
                PaymentMethod2.WALLET -> lossPayWallet = BigDecimal("${amount ?: 0}")
                PaymentMethod2.FLEET_CASHLESS_WITHDRAWAL ->
                    lossPayCashless = BigDecimal("${amount ?: 0}")

                else -> Unit
            }
        }
        return EarningsStatistics.OrdersProfit(
            card = MoneyAmount(lossPayCard),
            cash = MoneyAmount(lossPayCash),
            wallet = MoneyAmount(lossPayWallet),
            fleetCashlessWithdrawal = lossPayCashless?.let { MoneyAmount(it) },
        )
    }

    /**
     * Собираем данные о доходах.
     */
    private fun mapIncomeItems(
        incomeItems: List<EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticItemDto>?,
    ): EarningsStatistics.StatisticsProfit? {
        // Each income kind starts null, so the caller can tell a missing kind from a zero amount.
        var promotion: MoneyAmount? = null
        var bonus: MoneyAmount? = null
        var guarantee: MoneyAmount? = null
        var tips: MoneyAmount? = null
        var compensation: MoneyAmount? = null

        // A later item of the same type replaces an earlier one, and an item with a null amount
        // resets that kind back to null. Amounts pass through Double and then a string before the
        // BigDecimal is built.
        incomeItems.orEmpty().forEach {
            when (IncomeType.fromValue(it.type?.value)) {
                IncomeType.PROMOTION -> {
                    promotion = it.amount?.amount
                        ?.toDouble()
                        ?.let { amount -> MoneyAmount(BigDecimal(amount.toString())) }
                }

                IncomeType.BONUS -> {
                    bonus = it.amount?.amount
                        ?.toDouble()
                        ?.let { amount -> MoneyAmount(BigDecimal(amount.toString())) }
                }

                IncomeType.GUARANTEE_BONUS -> {
                    guarantee = it.amount?.amount
                        ?.toDouble()
                        ?.let { amount -> MoneyAmount(BigDecimal(amount.toString())) }
                }

                IncomeType.TIPS -> {
                    tips = it.amount?.amount
                        ?.toDouble()
                        ?.let { amount -> MoneyAmount(BigDecimal(amount.toString())) }
                }

                IncomeType.COMPENSATION -> {
                    compensation = it.amount?.amount
                        ?.toDouble()
                        ?.let { amount -> MoneyAmount(BigDecimal(amount.toString())) }
                }

                else -> Unit
            }
        }

        // When none of the five kinds received an amount, the whole income section is null rather
        // than an object of nulls.
        val emptyStatisticsProfit = hasNoIncome(promotion, bonus, guarantee, tips, compensation)
        return if (!emptyStatisticsProfit) {
            EarningsStatistics.StatisticsProfit(promotion, bonus, guarantee, tips, compensation)
        } else {
            null
        }
    }

    /**
     * Определяем, есть ли у нас каки-нибудь значения в полях.
     */
    private fun hasNoIncome(
        promotion: MoneyAmount?,
        bonus: MoneyAmount?,
        guaranteeBonus: MoneyAmount?,
        tips: MoneyAmount?,
        compensation: MoneyAmount?,
    ): Boolean {
        return promotion == null &&
            bonus == null &&
            guaranteeBonus == null &&
            tips == null &&
            compensation == null
    }

    /**
     * Собираем данные о комиссии и скидке.
     */
    private fun mapFinanceCommission(
        financeStatistics: EvrivelDriverGatewayDtoFinanceStatisticCarrierStatisticDto?,
    ): EarningsStatistics.Commission {
        // The current commission defaults to zero when missing. The discount is null both when it
        // is absent and when isZeroDouble reports it as zero, so a zero discount is treated as no
        // discount.
        return EarningsStatistics.Commission(
            current = MoneyAmount(
                BigDecimal(
                    financeStatistics?.evrivelCommission?.current?.amount?.toString() ?: "0",
                ),
            ),
            discount = financeStatistics?.evrivelCommission?.discount?.amount
                ?.takeIf { !it.isZeroDouble() }
                ?.let { MoneyAmount(BigDecimal(it.toString())) },
        )
    }

    /**
     * Расчёт статистики.
     */
    private fun mapOrdersStatistics(
        ordersStatistic: EvrivelDriverGatewayDtoCarrierOrdersStatisticDto?,
        calculatedStatistic: EvrivelDriverGatewayDtoCarrierCalculatedStatisticDto?,
    ): EarningsStatistics.OrdersStatistics {
        // Cancelled share in percent. For example, 3 cancelled of 40 total gives 3 / 40 * 100 =
        // 7.5. A null count is read as 0.
        val canceledPercent =
            if (ordersStatistic?.canceledCount == 0 ||
                (ordersStatistic?.totalCount ?: 0) == 0
            ) {
                0F
            } else {
                (ordersStatistic?.canceledCount?.toFloat() ?: 0F)
                    .div(
                        (ordersStatistic?.totalCount?.toFloat() ?: 0F),
                    )
                    .times(100)
            }
        // Each count, distance and duration falls back to 0, and pricePerKm falls back to zero
        // money, when its block or field is missing.
        return EarningsStatistics.OrdersStatistics(
            completedCount = ordersStatistic?.completedCount ?: 0,
            totalDistanceMeters = calculatedStatistic?.totalDistanceMeters ?: 0,
            pricePerKm = MoneyAmount(
                BigDecimal(calculatedStatistic?.pricePerKm?.toString() ?: "0"),
            ),
            totalTripsDurationMinutes = calculatedStatistic?.totalTripsDurationMinutes ?: 0,
            canceledOrdersPercentage = canceledPercent,
        )
    }
}
