/*
 * Builds a CourierStatisticsViewModel from the IO dispatcher and five container lookups keyed by
 * tokens RA to RE. These resolve the settings store, the statistics use case, a time formatter,
 * the currency symbol use case and the tracking service. Each key joins the type read from a new
 * token instance with the dependency's Class.
 */
package app.courier.di

import binding.BindingProviderScope
import app.courier.GetCourierStatisticsUseCase
import app.platform.TrackingService
import app.settings.SettingsStore
import app.time.TimeFormatter
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.CourierStatisticsViewModel
import app.usecase2.GetCurrencySymbolByCodeUseCase

/**
 * Implementing Function1 lets the binding layer call this object directly with a
 * BindingProviderScope.
 */
internal object StatisticsFactory: Function1<BindingProviderScope, CourierStatisticsViewModel> {
    override fun invoke(bindProvider: BindingProviderScope): CourierStatisticsViewModel {
        // No main dispatcher is requested here; only the IO dispatcher is passed in.
        return CourierStatisticsViewModel(
            bindProvider.getIoDispatcher(),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenRA()) { this.type }), SettingsStore::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenRB()) { this.type }), GetCourierStatisticsUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenRC()) { this.type }), TimeFormatter::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenRD()) { this.type }), GetCurrencySymbolByCodeUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenRE()) { this.type }), TrackingService::class.java), null),
        )
    }
}
