/*
 * A tapped transaction loads its order by ID through getOrderTypeUseCase and returns that result.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

internal suspend fun WalletDetailsViewModel.onTransactionClicked(orderId: String) =
    getOrderTypeUseCase.loadOrder(orderId)
