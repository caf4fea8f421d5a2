package app.di

import app.driver2.DriverApi
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.GetWalletsUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Produces a GetWalletsUseCase typed as Any from the given scope.
 */
class ProviderFactory11 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        // Currency names come from GetCurrencyNameUseCase, so that binding must resolve before
        // wallets can be built.
        return GetWalletsUseCase(
            walletApi = scope.instance<DriverApi.WalletApi>(),
            profileApi = scope.instance<DriverApi.ProfileApi>(),
            currencyUseCase = scope.instance<GetCurrencyNameUseCase>(),
        )
    }
}
