/*
 * Makes a new GetSectorsUseCase on each invoke, wiring in a SectorsApi2 and a ProfileApi from the
 * ProviderScope.
 */
package app.di

import app.driver2.DriverApi.ProfileApi
import app.driver2.DriverApi.SectorsApi2
import app.usecase2.GetSectorsUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class GetSectorsUseCaseFactory : Function1<ProviderScope, GetSectorsUseCase> {
	override fun invoke(scope: ProviderScope): GetSectorsUseCase {
		// SectorsApi2 is resolved before ProfileApi, following the constructor's parameter order.
		// Each key carries the full generic type and the raw class.
		return GetSectorsUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<SectorsApi2>() {
									}
						.type()), SectorsApi2::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<ProfileApi>() {
									}
						.type()), ProfileApi::class.java), null))
	}

}
