/*
 * Creates a new UpdateChainOfOrdersFilterUseCase on each call around the OrderFiltersApi from the
 * ProviderScope.
 */
package app.di

import app.domain.filters.UpdateChainOfOrdersFilterUseCase
import app.driver2.DriverApi.OrderFiltersApi
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class UpdateChainOfOrdersFilterUseCaseFactory : Function1<ProviderScope, UpdateChainOfOrdersFilterUseCase> {
	override fun invoke(scope: ProviderScope): UpdateChainOfOrdersFilterUseCase {
		// This uses the same OrderFiltersApi key as the offer-filters factory, so both resolve
		// whatever the scope binds to that type.
		return UpdateChainOfOrdersFilterUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<OrderFiltersApi>() {
									}
						.type()), OrderFiltersApi::class.java), null))
	}

}
