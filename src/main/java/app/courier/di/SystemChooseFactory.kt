/*
 * Creates a CourierCalneVoSystemsViewModel from two container lookups: PaymentDataUseCase via NA
 * and TrackingService via NB. Each lookup uses a TypeKey built from the token's type and the
 * dependency's Class.
 */
package app.courier.di

import binding.BindingProviderScope
import app.platform.TrackingService
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.systemchoose.CourierCalneVoSystemsViewModel
import app.usecase2.PaymentDataUseCase

/**
 * Stateless singleton; each invoke builds a new CourierCalneVoSystemsViewModel.
 */
internal object SystemChooseFactory: Function1<BindingProviderScope, CourierCalneVoSystemsViewModel> {
    override fun invoke(bindProvider: BindingProviderScope): CourierCalneVoSystemsViewModel {
        // No dispatcher is taken from the scope here, unlike the other factories in this package.
        return CourierCalneVoSystemsViewModel(
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenNA()) { this.type }), PaymentDataUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenNB()) { this.type }), TrackingService::class.java), null),
        )
    }
}
