/*
 * Produces a new FetchProfileInfoUseCase on each call, giving it a ProfileApi and a CoroutineScope
 * taken from the ProviderScope.
 */
package app.di

import app.driver2.DriverApi.ProfileApi
import app.profile.FetchProfileInfoUseCase
import bindings.ProviderScope
import kotlinx.coroutines.CoroutineScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class FetchProfileInfoUseCaseFactory : Function1<ProviderScope, FetchProfileInfoUseCase> {
	override fun invoke(scope: ProviderScope): FetchProfileInfoUseCase {
		// ProfileApi is looked up first and CoroutineScope second, matching the constructor's
		// parameter order. Both lookups use the same TypeKey pattern with a null final argument.
		return FetchProfileInfoUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<ProfileApi>() {
									}
						.type()), ProfileApi::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<CoroutineScope>() {
									}
						.type()), CoroutineScope::class.java), null))
	}

}
