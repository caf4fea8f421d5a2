/*
 * Creates UpdateChainOfOrdersFilterStateUseCase around DriverApi.OrderFiltersApi, obtained from
 * the provider scope's container.
 */
package app.di

import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import app.driver2.DriverApi
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class UpdateChainOfOrdersFilterStateProvider : Lambda<UpdateChainOfOrdersFilterStateUseCase>(1), Function1<ProviderScope, UpdateChainOfOrdersFilterStateUseCase> {
	override fun invoke(provider: ProviderScope): UpdateChainOfOrdersFilterStateUseCase {
		// This uses the same OrderFiltersApi key as the offer-filters-count provider. A fresh use
		// case is built per invoke, while the API's lifetime is up to the container.
		return UpdateChainOfOrdersFilterStateUseCase(
			provider.container.get<DriverApi.OrderFiltersApi>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.OrderFiltersApi>() {}.type), DriverApi.OrderFiltersApi::class.java), null)
		)
	}
}
