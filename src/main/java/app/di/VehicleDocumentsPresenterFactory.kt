/*
 * Builds a VehicleDocumentsPresenter per invoke from AppModule's main and IO dispatchers, plus a
 * DriverApi.ContactResourcesApi, a DriverApi.KeyValueStorageApi and a VehicleImagesGateway fetched
 * from providerScope.scope().
 */
package app.di

import app.driver2.DriverApi
import app.features.vehicledocuments.VehicleDocumentsPresenter
import app.images.VehicleImagesGateway
import eh.ProviderScope
import gh.TypeKey
import gh.TypeReferences

public class VehicleDocumentsPresenterFactory : Function1<ProviderScope, Any> {
    /**
     * Stateless; each call fetches the three dependencies again, in argument order, before
     * constructing.
     */
    public override fun invoke(providerScope: ProviderScope): Any {
        // The arguments are positional, so keep this order matched to the presenter constructor.
        return VehicleDocumentsPresenter(
            AppModule.getMainDispatcher(providerScope),
            AppModule.getIoDispatcher(providerScope),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ProviderContactsToken().getType()), DriverApi.ContactResourcesApi::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(KeyValueStorageToken().getType()), DriverApi.KeyValueStorageApi::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(VehicleImagesGatewayToken().getType()), VehicleImagesGateway::class.java), null)
        )
    }
}
