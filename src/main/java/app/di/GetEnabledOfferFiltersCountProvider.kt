/*
 * Creates GetEnabledOfferFiltersCountUseCase around DriverApi.OrderFiltersApi, fetched from the
 * container with a TypeKey of its generic type and class.
 */
package app.di

import app.domain.filters.GetEnabledOfferFiltersCountUseCase
import app.driver2.DriverApi
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class GetEnabledOfferFiltersCountProvider : Lambda<GetEnabledOfferFiltersCountUseCase>(1), Function1<ProviderScope, GetEnabledOfferFiltersCountUseCase> {
	override fun invoke(provider: ProviderScope): GetEnabledOfferFiltersCountUseCase {
		// UpdateChainOfOrdersFilterStateProvider resolves the same OrderFiltersApi key, so both
		// use cases get whatever instance the container hands out for it.
		return GetEnabledOfferFiltersCountUseCase(
			provider.container.get<DriverApi.OrderFiltersApi>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.OrderFiltersApi>() {}.type), DriverApi.OrderFiltersApi::class.java), null)
		)
	}
}
