/*
 * Provides GetBalanceAndCurrencyUseCase as a (j) -> GetBalanceAndCurrencyUseCase function. Each
 * dependency gets its own scope.c() call, so scope.c() runs three times per invoke. Each key pairs
 * r_2.d of a fresh anonymous o_2 subclass's a() with the matching raw Class.
 */
package di

import app.driver2.DriverApi
import app.usecase2.GetBalanceAndCurrencyUseCase
import app.usecase2.GetCurrencySymbolByCodeUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// DI helper class
class GetBalanceAndCurrencyUseCaseProvider : (j) -> GetBalanceAndCurrencyUseCase {
    /**
     * Three lookups feed the constructor positionally: WalletApi, ProfileApi, then
     * GetCurrencySymbolByCodeUseCase.
     */
    override fun invoke(scope: j): GetBalanceAndCurrencyUseCase {
        val container = scope.c()
        // The anonymous object fixes DriverApi.WalletApi as o_2's type argument, so the type is
        // recorded on the subclass itself.
        val walletApiKey = d_2(
            r_2.d(object : o_2<DriverApi.WalletApi>() {}.a()),
            DriverApi.WalletApi::class.java
        )
        val walletApi: DriverApi.WalletApi = container.d(walletApiKey, null)
        // A separate scope.c() call comes before the ProfileApi lookup; the result from the
        // WalletApi step is not reused.
        val container2 = scope.c()
        val profileApiKey = d_2(
            r_2.d(object : o_2<DriverApi.ProfileApi>() {}.a()),
            DriverApi.ProfileApi::class.java
        )
        val profileApi: DriverApi.ProfileApi = container2.d(profileApiKey, null)
        val container3 = scope.c()
        val getCurrencySymbolByCodeUseCaseKey = d_2(
            r_2.d(object : o_2<GetCurrencySymbolByCodeUseCase>() {}.a()),
            GetCurrencySymbolByCodeUseCase::class.java
        )
        val getCurrencySymbolByCodeUseCase: GetCurrencySymbolByCodeUseCase = container3.d(getCurrencySymbolByCodeUseCaseKey, null)
        return GetBalanceAndCurrencyUseCase(walletApi, profileApi, getCurrencySymbolByCodeUseCase)
    }
}
