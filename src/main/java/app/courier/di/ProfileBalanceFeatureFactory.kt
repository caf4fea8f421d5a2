/*
 * Builds CourierWalletsViewModel from the IO dispatcher and a GetWalletsUseCase keyed through
 * ProfileBalanceAccountTypeToken, making a new instance on every invoke. The steps are those of
 * BalanceFeatureFactory except for the view model class and the token.
 */
package app.courier.di

import app.usecase2.GetWalletsUseCase
import app.notification2.BindingProviderScope
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.CourierWalletsViewModel

internal object ProfileBalanceFeatureFactory : Function1<BindingProviderScope, CourierWalletsViewModel> {

    override fun invoke(provider: BindingProviderScope): CourierWalletsViewModel {

        val ioDispatcher = getIoDispatcher(provider)

        val getWalletsUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(ProfileBalanceAccountTypeToken().superType()), GetWalletsUseCase::class.java), null)

        return CourierWalletsViewModel(
            ioDispatcher,
            getWalletsUseCase
        )
    }
}
