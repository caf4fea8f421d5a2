/*
 * Builds a VehicleProductConditionsPresenter per invoke. It takes both AppModule dispatchers, then
 * a DriverApi.VehicleApi2, an IsVehicleProductConditionsChangedUseCase, a SettingsStore, a
 * TrackingService and a GetOrderStatisticsUseCase. Each is fetched from providerScope.scope() with
 * a TypeKey made of a canonicalized token type and a class.
 */
package app.di

import app.driver2.DriverApi
import app.settings.SettingsStore
import app.platform.TrackingService
import app.usecase2.GetOrderStatisticsUseCase
import product.restriction.VehicleProductConditionsPresenter
import vehicle.IsVehicleProductConditionsChangedUseCase
import eh.ProviderScope
import gh.TypeKey
import gh.TypeReferences

public class VehicleProductConditionsPresenterFactory : Function1<ProviderScope, Any> {
    /**
     * Returns the presenter as Any. The five lookups run in written order, and any one that throws
     * stops construction.
     */
    public override fun invoke(providerScope: ProviderScope): Any {
        // The arguments are positional and must follow the constructor's parameter order.
        return VehicleProductConditionsPresenter(
            AppModule.getMainDispatcher(providerScope),
            AppModule.getIoDispatcher(providerScope),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ProductConditionsVehicleApiToken().getType()), DriverApi.VehicleApi2::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ProductConditionsChangedToken().getType()), IsVehicleProductConditionsChangedUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ConfigTokenType2().getType()), SettingsStore::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(TrackingServiceTokenTwo().getType()), TrackingService::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(OrderStatisticsToken().getType()), GetOrderStatisticsUseCase::class.java), null)
        )
    }
}
