/*
 * Yields a new GetSupportedCountriesCodeUseCase on each call. Its only dependency is a
 * CountryCitiesApi2 resolved from the ProviderScope.
 */
package app.di

import app.driver2.DriverApi.CountryCitiesApi2
import app.usecase2.GetSupportedCountriesCodeUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class GetSupportedCountriesCodeUseCaseFactory : Function1<ProviderScope, GetSupportedCountriesCodeUseCase> {
	override fun invoke(scope: ProviderScope): GetSupportedCountriesCodeUseCase {
		// The anonymous TypeReference subclass captures CountryCitiesApi2 as a generic type, so
		// the key survives erasure.
		return GetSupportedCountriesCodeUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<CountryCitiesApi2>() {
									}
						.type()), CountryCitiesApi2::class.java), null))
	}

}
