/*
 * Supplies a new DeleteCredentialUseCase on each call, built around the PasskeyAuthApi that the
 * ProviderScope resolves.
 */
package app.di

import app.auth.passkey.DeleteCredentialUseCase
import app.driver2.DriverApi.PasskeyAuthApi
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class DeleteCredentialUseCaseFactory : Function1<ProviderScope, DeleteCredentialUseCase> {
	override fun invoke(scope: ProviderScope): DeleteCredentialUseCase {
		// The lookup key pairs the captured generic type with the raw class, and null is forwarded
		// unchanged.
		return DeleteCredentialUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<PasskeyAuthApi>() {
									}
						.type()), PasskeyAuthApi::class.java), null))
	}

}
