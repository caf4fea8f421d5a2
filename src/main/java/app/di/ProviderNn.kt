/*
 * Factory that builds a GetWalletIdUseCase from two sections resolved in the ProviderScope:
 * profile info under ProfileApi and vehicle under VehicleApi2.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetWalletIdUseCase
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ProviderNn : Lambda<GetWalletIdUseCase>(1), Function1<ProviderScope, GetWalletIdUseCase> {
    override fun invoke(provider: ProviderScope): GetWalletIdUseCase {
        // Both keys pair a token's canonical type with a qualifier class; profile info resolves
        // before vehicle, and a failure in either stops construction.
        return GetWalletIdUseCase(
            profileInfoSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(TypeTokenUc0().type()),
                    qualifier = DriverApi.ProfileApi::class.java
                ),
                null
            ),
            vehicleSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(TypeToken43().type()),
                    qualifier = DriverApi.VehicleApi2::class.java
                ),
                null
            )
        )
    }
}
