/*
 * Converts a wallet list response into domain wallets, one per item, replacing missing ids and
 * card numbers with empty strings.
 */
package app.wallet2

import app.money.MoneyAmount
import app.wallet.Wallet
import java.math.BigDecimal
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoListDtoWalletDto

/**
 * Maps wallet list DTO to domain [Wallet] list.
 */
class WalletListMapper {

    /**
     * Maps response payload to wallet list.
     */
    fun mapWallets(
        response: EvrivelDriverGatewayDtoListDtoWalletDto,
    ): List<Wallet> {
        // A null item list gives an empty result.
        val walletItems = response.items ?: return emptyList()

        return walletItems.map { wallet ->
            Wallet(
                id = wallet.id ?: "",
                balance = wallet.balance?.let {
                    // Built only when the item has a balance; a null amount becomes zero, other
                    // amounts are converted through their string form, and the currency is passed
                    // through unchanged.
                    Wallet.Balance(
                        amount = MoneyAmount(it.amount?.let { amount -> BigDecimal(amount.toString()) } ?: BigDecimal.ZERO),
                        currency = it.currency
                    )
                },
                paymentCard = wallet.paymentCard?.let { paymentCard ->
                    Wallet.PaymentCard(paymentCard.panTruncated ?: "")
                },
            )
        }
    }
}
