/*
 * Builds a new ObserveEnabledOfferFiltersStateUseCase on each invoke from an OrderFiltersApi and a
 * VehicleApi2 taken from the ProviderScope.
 */
package app.di

import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import app.driver2.DriverApi.OrderFiltersApi
import app.driver2.DriverApi.VehicleApi2
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class ObserveEnabledOfferFiltersStateUseCaseFactory : Function1<ProviderScope, ObserveEnabledOfferFiltersStateUseCase> {
	override fun invoke(scope: ProviderScope): ObserveEnabledOfferFiltersStateUseCase {
		// OrderFiltersApi is resolved first, then VehicleApi2, matching the constructor. Each
		// lookup uses the same key shape with a null last argument.
		return ObserveEnabledOfferFiltersStateUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<OrderFiltersApi>() {
									}
						.type()), OrderFiltersApi::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<VehicleApi2>() {
									}
						.type()), VehicleApi2::class.java), null))
	}

}
