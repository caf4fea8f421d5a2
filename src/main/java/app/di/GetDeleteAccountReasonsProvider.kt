/*
 * Wires GetDeleteAccountReasonsUseCase to DriverApi.AccountDeletionApi, which it looks up in the
 * scope's container by a type key.
 */
package app.di

import app.deleteaccount2.GetDeleteAccountReasonsUseCase
import app.driver2.DriverApi
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class GetDeleteAccountReasonsProvider : Lambda<GetDeleteAccountReasonsUseCase>(1), Function1<ProviderScope, GetDeleteAccountReasonsUseCase> {
	override fun invoke(provider: ProviderScope): GetDeleteAccountReasonsUseCase {
		// Only one dependency is resolved. A fresh use case wraps it on each invoke, while the API
		// object's lifetime is up to the container.
		return GetDeleteAccountReasonsUseCase(
			provider.container.get<DriverApi.AccountDeletionApi>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.AccountDeletionApi>() {}.type), DriverApi.AccountDeletionApi::class.java), null)
		)
	}
}
