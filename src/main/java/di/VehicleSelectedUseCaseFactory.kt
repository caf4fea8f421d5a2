/*
 * Builds a VehicleSelectedUseCase over the VehicleApi2 resolved from the ProviderScope.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.usecase2.VehicleSelectedUseCase
import app.driver2.DriverApi

class VehicleSelectedUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        val api = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(VehicleSelectedVehicleApiToken().superType()), DriverApi.VehicleApi2::class.java),
            null,
        )
        // The resolved API fills vehicleSection, and the value is returned typed as Any.
        return VehicleSelectedUseCase(
            vehicleSection = api,
        )
    }
}
