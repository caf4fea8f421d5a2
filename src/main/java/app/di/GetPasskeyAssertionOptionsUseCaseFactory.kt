/*
 * Constructs a new GetPasskeyAssertionOptionsUseCase on each call from the scope's PasskeyAuthApi
 * and Gson instance.
 */
package app.di

import app.auth.passkey.GetPasskeyAssertionOptionsUseCase
import app.driver2.DriverApi.PasskeyAuthApi
import bindings.ProviderScope
import com.google.gson.Gson
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class GetPasskeyAssertionOptionsUseCaseFactory : Function1<ProviderScope, GetPasskeyAssertionOptionsUseCase> {
	override fun invoke(scope: ProviderScope): GetPasskeyAssertionOptionsUseCase {
		// Gson is resolved from the scope rather than created here, so the use case gets whatever
		// configuration that binding carries. PasskeyAuthApi is resolved first.
		return GetPasskeyAssertionOptionsUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<PasskeyAuthApi>() {
									}
						.type()), PasskeyAuthApi::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<Gson>() {
									}
						.type()), Gson::class.java), null))
	}

}
