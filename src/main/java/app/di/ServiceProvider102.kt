/*
 * Builds an ObserveSelectedVehiclePhotoControlTicketChangedUseCase around the vehicle API,
 * resolved from the scope's container with Binding30's supertype token and DriverApi.VehicleApi2.
 */
package app.di

import app.driver2.DriverApi
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences
import vehicle.ObserveSelectedVehiclePhotoControlTicketChangedUseCase

class ServiceProvider102: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        return ObserveSelectedVehiclePhotoControlTicketChangedUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding30().superType), DriverApi.VehicleApi2::class.java), null))
    }
}
