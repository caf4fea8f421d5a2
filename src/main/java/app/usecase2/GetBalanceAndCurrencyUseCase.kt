/*
 * Declares wallet, profile and currency-symbol dependencies; the class has no body or methods of
 * its own.
 */
package app.usecase2

import app.driver2.DriverApi

class GetBalanceAndCurrencyUseCase(
    private val balanceSection: DriverApi.WalletApi,
    private val profileInfoSection: DriverApi.ProfileApi,
    private val getCurrencySymbolByCodeUseCase: GetCurrencySymbolByCodeUseCase
)
