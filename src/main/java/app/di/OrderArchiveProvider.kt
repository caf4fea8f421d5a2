/*
 * Builds OrderArchiveUseCase over DriverApi.OrderHistoryApi, resolved from the scope's container.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.OrderArchiveUseCase
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class OrderArchiveProvider : Lambda<OrderArchiveUseCase>(1), Function1<ProviderScope, OrderArchiveUseCase> {
	override fun invoke(provider: ProviderScope): OrderArchiveUseCase {
		// Every invoke constructs a new use case. The key pairs OrderHistoryApi's captured generic
		// type with its Class object.
		return OrderArchiveUseCase(
			provider.container.get<DriverApi.OrderHistoryApi>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.OrderHistoryApi>() {}.type), DriverApi.OrderHistoryApi::class.java), null)
		)
	}
}
