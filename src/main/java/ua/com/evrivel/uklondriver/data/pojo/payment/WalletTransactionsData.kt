/*
 * Pairs a wallet id with a flag that, when true, denies account-to-card transactions.
 */
package ua.com.evrivel.uklondriver.data.pojo.payment

data class WalletTransactionsData(
    val walletId: String,
    val isAccountToCardTransactionsDenied: Boolean
)
