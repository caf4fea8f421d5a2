/*
 * Supplies ClearDemoOrdersUseCase with DriverApi.OrderRegionApi, fetched from the provider scope's
 * container by type key.
 */
package app.di

import app.driver2.DriverApi
import app.order.usecase.ClearDemoOrdersUseCase
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class ClearDemoOrdersProvider : Lambda<ClearDemoOrdersUseCase>(1), Function1<ProviderScope, ClearDemoOrdersUseCase> {
	/**
	 * A new use case is constructed on every invocation. Whether the API instance is shared
	 * depends on how the container resolves that key.
	 */
	override fun invoke(provider: ProviderScope): ClearDemoOrdersUseCase {
		return ClearDemoOrdersUseCase(
			provider.container.get<DriverApi.OrderRegionApi>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.OrderRegionApi>() {}.type), DriverApi.OrderRegionApi::class.java), null)
		)
	}
}
