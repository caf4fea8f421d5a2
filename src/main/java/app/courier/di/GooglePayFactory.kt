/*
 * Assembles a CourierCalneVoGooglePayViewModel from the IO dispatcher and four dependencies, each
 * fetched from the container by a TypeKey. Each key pairs the type read from a fresh token (QA to
 * QD) with the matching Class, so the generic type and the raw class go into the lookup together.
 */
package app.courier.di

import binding.BindingProviderScope
import app.courier.usecase.GetCourierRegionIdUseCase
import app.payment3.GooglePayRequestLoader
import app.platform.TrackingService
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.googlepay.CourierCalneVoGooglePayViewModel
import app.usecase2.GetCurrencySymbolByCodeUseCase

/**
 * Stateless singleton; each invoke returns a new CourierCalneVoGooglePayViewModel.
 */
internal object GooglePayFactory: Function1<BindingProviderScope, CourierCalneVoGooglePayViewModel> {
    override fun invoke(bindProvider: BindingProviderScope): CourierCalneVoGooglePayViewModel {
        // Token objects and keys are rebuilt on every invoke. Only the container decides whether
        // the resolved dependencies are shared between view models.
        return CourierCalneVoGooglePayViewModel(
            bindProvider.getIoDispatcher(),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenQA()) { this.type }), GooglePayRequestLoader::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenQB()) { this.type }), GetCourierRegionIdUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenQC()) { this.type }), GetCurrencySymbolByCodeUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenQD()) { this.type }), TrackingService::class.java), null),
        )
    }
}
