/*
 * Provides a new MarkMessagesReadUseCase on each invoke, backed by the ChatApi2 taken from the
 * ProviderScope.
 */
package app.di

import app.chat.MarkMessagesReadUseCase
import app.driver2.DriverApi.ChatApi2
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class MarkMessagesReadUseCaseFactory : Function1<ProviderScope, MarkMessagesReadUseCase> {
	override fun invoke(scope: ProviderScope): MarkMessagesReadUseCase {
		// The key pairs ChatApi2's captured generic type with its raw class, and null is forwarded
		// as-is.
		return MarkMessagesReadUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<ChatApi2>() {
									}
						.type()), ChatApi2::class.java), null))
	}

}
