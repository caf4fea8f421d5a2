/*
 * Creates a new ObserveActiveRestrictionsUseCase on each call. Its sole dependency is the
 * ReviewsApi resolved from the ProviderScope.
 */
package app.di

import app.driver2.DriverApi.ReviewsApi
import app.usecase2.ObserveActiveRestrictionsUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class ObserveActiveRestrictionsUseCaseFactory : Function1<ProviderScope, ObserveActiveRestrictionsUseCase> {
	override fun invoke(scope: ProviderScope): ObserveActiveRestrictionsUseCase {
		// Resolved through a TypeKey that combines ReviewsApi's erasure-proof generic type with
		// its raw Class object.
		return ObserveActiveRestrictionsUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<ReviewsApi>() {
									}
						.type()), ReviewsApi::class.java), null))
	}

}
