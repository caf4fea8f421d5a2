/*
 * Returns a new GetClientPhoneLegacyUseCase on every call and ignores the scope argument.
 */
package app.di

import app.elvolio.GetClientPhoneLegacyUseCase
import bindings.ProviderScope

public class GetClientPhoneLegacyUseCaseFactory : Function1<ProviderScope, GetClientPhoneLegacyUseCase> {
	override fun invoke(scope: ProviderScope): GetClientPhoneLegacyUseCase {
		return GetClientPhoneLegacyUseCase()
	}

}
