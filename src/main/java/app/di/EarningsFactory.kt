/*
 * Builds a GarneRelPresenter from two AppModule dispatchers and four values obtained through
 * scope.c().d. Each of those values is keyed by r_2.d of a new key object's a() result plus the
 * matching Class. EarningsBindingKeyOne and EarningsBindingKeyTwo both name GarneRelPresenter as
 * their type argument.
 */
package app.di

import app.driver2.DriverApi
import app.platform.TrackingService
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda
import app.images.VehicleImagesGateway
import garnerel.GarneRelPresenter

/**
 * Each call constructs a new GarneRelPresenter. Arity 1 matches invoke's single parameter.
 */
class EarningsFactory : Lambda<Any>(1), Function1<j, Any> {
    /**
     * The arguments are positional, so their order must follow the GarneRelPresenter constructor's
     * parameter order.
     */
    override operator fun invoke(scope: j): Any = GarneRelPresenter(AppModule.getMainDispatcher(scope), AppModule.getIoDispatcher(scope),
        scope.c().d<DriverApi.ContactResourcesApi>(d_2<DriverApi.ContactResourcesApi>(r_2.d(ContactResourcesApiTypeKey().a()), DriverApi.ContactResourcesApi::class.java), null),
        scope.c().d<DriverApi.KeyValueStorageApi>(d_2<DriverApi.KeyValueStorageApi>(r_2.d(KeyValueStorageApiTypeKey().a()), DriverApi.KeyValueStorageApi::class.java), null),
        scope.c().d<VehicleImagesGateway>(d_2<VehicleImagesGateway>(r_2.d(SyncTokenType().a()), VehicleImagesGateway::class.java), null),
        scope.c().d<TrackingService>(d_2<TrackingService>(r_2.d(TrackingServiceTypeKeyTwo().a()), TrackingService::class.java), null))
}
