/*
 * Builds a GetCourierStatisticsUseCase from two container lookups, the fleet statistics API and
 * then the profile info API, each keyed by a binding's supertype token plus the interface class.
 */
package app.di

import app.courier.GetCourierStatisticsUseCase
import app.driver2.DriverApi
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider012: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        return GetCourierStatisticsUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding03().superType), DriverApi.FleetStatisticsApi::class.java), null), scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding72().superType), DriverApi.ProfileInfoApi2::class.java), null))
    }
}
