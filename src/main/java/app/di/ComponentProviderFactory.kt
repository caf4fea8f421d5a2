/*
 * Implements the provider function type: each invoke call builds a new MapFragmentPresenter from
 * the given ProviderScope. The main dispatcher comes from AppModule. The other three arguments are
 * fetched from scope.scope().get, each keyed by a TypeKey that pairs a token's type with the
 * expected class, and each passes null as the second argument.
 */
package app.di

import app.obnora.ViewStateProvider
import app.mapfragment.MapFragmentPresenter
import app.platform.LocationSource
import app.platform.TrackingService
import inject.ProviderScope
import typetoken.TypeKey
import typetoken.TypeReferences

// Builds a MapFragmentPresenter from the instances bound in the scope.
class ComponentProviderFactory : (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        return MapFragmentPresenter(
            mainDispatcher = AppModule.getMainDispatcher(scope),
            locationProvider = scope.scope().get(TypeKey(TypeReferences.of(TypeTokenXi().type), LocationSource::class.java), null),
            evrivelAnalyticsSection = scope.scope().get(TypeKey(TypeReferences.of(LoggerTokenType3().type), TrackingService::class.java), null),
            chainOfOrdersFilterManager = scope.scope().get(TypeKey(TypeReferences.of(TypeTokenZi().type), ViewStateProvider::class.java), null)
        )
    }
}
