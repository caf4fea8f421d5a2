/*
 * Builds a new IsNavigatorDisabledUseCase on each call on top of the GetNavigatorsUseCase that the
 * ProviderScope resolves.
 */
package app.di

import navigator.usecase.GetNavigatorsUseCase
import navigator.usecase.IsNavigatorDisabledUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class IsNavigatorDisabledUseCaseFactory : Function1<ProviderScope, IsNavigatorDisabledUseCase> {
	override fun invoke(scope: ProviderScope): IsNavigatorDisabledUseCase {
		// This use case depends on another use case, so GetNavigatorsUseCase must be resolvable in
		// this scope.
		return IsNavigatorDisabledUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<GetNavigatorsUseCase>() {
									}
						.type()), GetNavigatorsUseCase::class.java), null))
	}

}
