package app.courier.di

import app.courier.wallets.RenvoToViewModel
import app.usecase2.GetWalletsUseCase
import app.notification2.BindingProviderScope
import types.TypeKey
import types.TypeReferences

/**
 * Builds RenvoToViewModel from the IO dispatcher and one GetWalletsUseCase lookup. A new
 * instance is created per call.
 */
internal object BalanceFeatureFactory : Function1<BindingProviderScope, RenvoToViewModel> {

    override fun invoke(provider: BindingProviderScope): RenvoToViewModel {

        val ioworkerdispatcher = getIoDispatcher(provider)
        val coreDispatcher = ioworkerdispatcher

        val getWalletsUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(BalanceAccountTypeToken().superType()), GetWalletsUseCase::class.java), null)

        return RenvoToViewModel(
            coreDispatcher,
            getWalletsUseCase
        )
    }
}
