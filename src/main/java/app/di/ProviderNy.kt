/*
 * Factory that builds an ImagesGateway, resolving its images section from the ProviderScope under
 * the VehicleImagesApi qualifier.
 */
package app.di

import app.driver2.DriverApi
import app.images.ImagesGateway
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ProviderNy : Lambda<ImagesGateway>(1), Function1<ProviderScope, ImagesGateway> {
    override fun invoke(provider: ProviderScope): ImagesGateway {
        // Returns a new gateway on every call; if the lookup throws, nothing is constructed.
        return ImagesGateway(
            imagesSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(EkTypeToken().type()),
                    qualifier = DriverApi.VehicleImagesApi::class.java
                ),
                null
            )
        )
    }
}
