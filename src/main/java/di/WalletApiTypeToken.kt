/*
 * Subclasses o_2 with DriverApi.WalletApi, which GetBalanceAndCurrencyUseCaseProvider resolves.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class WalletApiTypeToken : o_2<DriverApi.WalletApi>()
