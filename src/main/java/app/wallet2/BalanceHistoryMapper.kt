/*
 * Turns a paged balance history response into domain items, one per entry and in the same order,
 * and resolves each currency name from the country config's currency list.
 */
package app.wallet2

import app.crypto.AmountDecryptor
import app.domain.BalanceOperationType
import app.driver2.DriverApi
import app.money.MoneyAmount
import app.numeric.secondsToMillis
import app.wallet.BalanceHistoryItem
import java.math.BigDecimal
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagedLinkedListDtoDriverWalletBalanceHistoryDto

/**
 * Maps a paged wallet balance history DTO to a [BalanceHistoryItem] list.
 */
class BalanceHistoryMapper(
    private val countryCitiesSection: DriverApi.CountryCitiesApi2,
) {

    /**
     * Maps a paged balance history response to a list of items.
     */
    fun mapBalanceHistory(
        balanceHistoryDto: EvrivelDriverGatewayDtoPagedLinkedListDtoDriverWalletBalanceHistoryDto,
        balanceSymbol: String?,
    ): List<BalanceHistoryItem> {
        // A null item list yields an empty list instead of failing.
        val items = balanceHistoryDto.items ?: return emptyList()

        return items.map {
            // For each money field the decrypted amount wins; if it is null, the plain amount is
            // converted through its string form, otherwise zero is used. A missing createdAt gives
            // 0 millis.
            BalanceHistoryItem(
                orderId = it.order?.id,
                dateMillis = it.createdAt?.secondsToMillis() ?: 0L,
                balanceAmount = MoneyAmount(
                    AmountDecryptor.decryptAmount(it.balanceDelta?.encryptedAmount, balanceSymbol)
                        ?: it.balanceDelta?.amount?.let { value -> BigDecimal(value.toString()) } ?: BigDecimal.ZERO
                ),
                financeTransactionCode = BalanceOperationType.fromValue(it.financeTransactionCode?.value),
                remainingBalanceAmount = MoneyAmount(
                    AmountDecryptor.decryptAmount(it.remainingBalance?.encryptedAmount, balanceSymbol)
                        ?: it.remainingBalance?.amount?.let { value -> BigDecimal(value.toString()) } ?: BigDecimal.ZERO
                ),
                currencySymbol = findCurrencyName(it.remainingBalance?.currency ?: "", countryCitiesSection)
            )
        }
    }

    private fun findCurrencyName(
        currencyCode: String,
        countryCitiesSection: DriverApi.CountryCitiesApi2
    ): String {
        // Takes the first currency whose label code matches, else an empty string; a missing code
        // arrives as an empty string, so it matches only an empty label code.
        return countryCitiesSection.currencies.find { it.label?.code == currencyCode }?.label?.name ?: ""
    }
}
