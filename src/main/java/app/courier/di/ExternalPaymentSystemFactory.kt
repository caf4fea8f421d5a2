/*
 * Builds a CourierRefillWithExternalPaymentSystemViewModel from the IO dispatcher and a
 * GetWalletBalanceUseCase fetched from the container. The container key is derived from
 * DependencyTokenPA.
 */
package app.courier.di

import binding.BindingProviderScope
import app.courier.usecase.GetWalletBalanceUseCase
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.externalpaymentsystem.CourierRefillWithExternalPaymentSystemViewModel

internal object ExternalPaymentSystemFactory: Function1<BindingProviderScope, CourierRefillWithExternalPaymentSystemViewModel> {
    override fun invoke(bindProvider: BindingProviderScope): CourierRefillWithExternalPaymentSystemViewModel {
        // Arguments are positional, so their order must match the view model's constructor. A new
        // instance is made on every call.
        return CourierRefillWithExternalPaymentSystemViewModel(
            bindProvider.getIoDispatcher(),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenPA()) { this.type }), GetWalletBalanceUseCase::class.java), null),
        )
    }
}
