/*
 * Builds ChainOfOrdersMethodsInfoViewModel from a ProviderScope with two lookups in
 * scope.container, each keyed by a token's type and a class.
 */
package app.di

import app.platform.TrackingService
import app.region.GetRegionStringResUseCase
import bindings.ProviderScope
import types.ServiceKey
import types.capture
import ua.com.evrivel.uklondriver.features.filters.chainofordersettings.methodinfo.ChainOfOrdersMethodsInfoViewModel

class ChainOfOrderSettingsFactory : Function1<ProviderScope, ChainOfOrdersMethodsInfoViewModel> {

    override fun invoke(scope: ProviderScope): ChainOfOrdersMethodsInfoViewModel {
        // This lookup is stored in a local before the constructor call, so it runs ahead of the
        // tracker lookup.
        val getStringResourceUseCase: GetRegionStringResUseCase = scope.container.resolve(ServiceKey(capture(GetRegionStringResUseCaseTypeToken().type), GetRegionStringResUseCase::class.java), variantName = null)
        // The TrackingService lookup uses ChainOfOrdersTrackingServiceTypeToken's type in its key.
        return ChainOfOrdersMethodsInfoViewModel(
            getRegionStringResUseCase = getStringResourceUseCase,
            evrivelAnalyticsSection = scope.container.resolve(ServiceKey(capture(ChainOfOrdersTrackingServiceTypeToken().type), TrackingService::class.java), variantName = null),
        )
    }
}
