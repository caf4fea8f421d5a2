package app.di

import app.driver2.DriverApi
import app.usecase2.GetCurrencySymbolByCodeUseCase
import app.usecase2.GetWalletsUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Produces a GetWalletsUseCase typed as Any from the given scope.
 */
class ProviderFactory11 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        // Currency symbols come from GetCurrencySymbolByCodeUseCase, so that binding must resolve
        // before wallets can be built.
        return GetWalletsUseCase(
            balanceSection = scope.instance<DriverApi.WalletApi>(),
            profileInfoSection = scope.instance<DriverApi.ProfileApi>(),
            getCurrencySymbolByCodeUseCase = scope.instance<GetCurrencySymbolByCodeUseCase>(),
        )
    }
}
