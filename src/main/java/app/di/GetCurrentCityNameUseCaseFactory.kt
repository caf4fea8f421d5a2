/*
 * Assembles a new GetCurrentCityNameUseCase on each invoke from a ProfileApi and a
 * CountryCitiesApi2, both resolved through the scope's direct accessor.
 */
package app.di

import app.driver2.DriverApi.CountryCitiesApi2
import app.driver2.DriverApi.ProfileApi
import app.usecase2.GetCurrentCityNameUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class GetCurrentCityNameUseCaseFactory : Function1<ProviderScope, GetCurrentCityNameUseCase> {
	override fun invoke(scope: ProviderScope): GetCurrentCityNameUseCase {
		// ProfileApi fills the first constructor parameter and CountryCitiesApi2 the second. Each
		// is found by its captured generic type plus its raw class.
		return GetCurrentCityNameUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<ProfileApi>() {
									}
						.type()), ProfileApi::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<CountryCitiesApi2>() {
									}
						.type()), CountryCitiesApi2::class.java), null))
	}

}
