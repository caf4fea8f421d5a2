/*
 * Factory that builds a GetDriverRegionIdUseCase, resolving its profile info section from the
 * ProviderScope under the ProfileApi qualifier.
 */
package app.di

import app.driver2.DriverApi
import app.profile.GetDriverRegionIdUseCase
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ProviderNs : Lambda<GetDriverRegionIdUseCase>(1), Function1<ProviderScope, GetDriverRegionIdUseCase> {
    override fun invoke(provider: ProviderScope): GetDriverRegionIdUseCase {
        // TypeTokenNg0 is declared as TypeReference<DriverApi.ProfileApi>, so here the key's type
        // and its qualifier name the same interface; every call builds a new instance.
        return GetDriverRegionIdUseCase(
            profileInfoSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(TypeTokenNg0().type()),
                    qualifier = DriverApi.ProfileApi::class.java
                ),
                null
            )
        )
    }
}
