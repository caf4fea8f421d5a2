package app.courier.di

import app.courier.wallets.CourierMultiRenvoToViewModel
import app.usecase2.GetWalletsUseCase
import app.notification2.BindingProviderScope
import types.TypeKey
import types.TypeReferences

/**
 * Builds CourierMultiRenvoToViewModel from the IO dispatcher and one GetWalletsUseCase lookup. A new
 * instance is created per call.
 */
internal object BalanceFeatureFactory : Function1<BindingProviderScope, CourierMultiRenvoToViewModel> {

    override fun invoke(provider: BindingProviderScope): CourierMultiRenvoToViewModel {

        val ioDispatcher = getIoDispatcher(provider)

        val getWalletsUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(BalanceAccountTypeToken().superType()), GetWalletsUseCase::class.java), null)

        return CourierMultiRenvoToViewModel(
            ioDispatcher,
            getWalletsUseCase
        )
    }
}
