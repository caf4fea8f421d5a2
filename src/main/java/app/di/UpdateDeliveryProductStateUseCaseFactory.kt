/*
 * Builds a new UpdateDeliveryProductStateUseCase on each invoke from the scope's VehicleApi2.
 */
package app.di

import app.driver2.DriverApi.VehicleApi2
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences
import vehicle.UpdateDeliveryProductStateUseCase

public class UpdateDeliveryProductStateUseCaseFactory : Function1<ProviderScope, UpdateDeliveryProductStateUseCase> {
	override fun invoke(scope: ProviderScope): UpdateDeliveryProductStateUseCase {
		// VehicleApi2 is looked up with the same key as in the offer-filters factory, so both
		// receive whatever the scope binds to it.
		return UpdateDeliveryProductStateUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<VehicleApi2>() {
									}
						.type()), VehicleApi2::class.java), null))
	}

}
