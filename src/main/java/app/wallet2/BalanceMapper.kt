package app.wallet2

import app.driver2.DriverApi
import app.money.MoneyAmount
import app.wallet.Balance
import java.math.BigDecimal
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoBalanceDto

/**
 * Maps wallet balance payloads to domain balance.
 */
class BalanceMapper(
    private val countryCitiesSection: DriverApi.CountryCitiesApi2,
) {

    /**
     * Maps TCP-level balance payload to domain. Resolves currency name from country config.
     */
    fun mapWalletBalance(balance: BalanceTcp): Balance = Balance(
        amount = MoneyAmount(balance.amount),
        currencyCode = balance.currency,
        currencySymbol = findCurrencyName(balance.currency, countryCitiesSection),
    )

    /**
     * Maps gateway balance DTO to domain. Resolves currency name from country config.
     */
    fun mapBalanceDto(balance: EvrivelDriverGatewayDtoBalanceDto): Balance = Balance(
        amount = MoneyAmount(balance.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
        currencyCode = balance.currency ?: "",
        currencySymbol = findCurrencyName(balance.currency ?: "", countryCitiesSection),
    )

    private fun findCurrencyName(
        currencyCode: String,
        countryCitiesSection: DriverApi.CountryCitiesApi2
    ): String {
        // Unlike the history mapper, this uppercases the name. No matching label gives an empty
        // string.
        return countryCitiesSection.currencies
            .find { it.label?.code == currencyCode }
            ?.label
            ?.name
            ?.uppercase()
            ?: ""
    }

    companion object {
        /**
         * Float.MIN_VALUE goes through toString, so the amount is 1.4E-45, the smallest positive
         * float, not zero.
         */
        private val EMPTY_BALANCE = Balance(MoneyAmount(BigDecimal(Float.MIN_VALUE.toString())), "", "")
    }
}
