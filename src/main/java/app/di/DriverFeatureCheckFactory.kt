/*
 * Builds a new DriverFeatureCheck on each invoke, injecting the DriverProfileState resolved from
 * the ProviderScope.
 */
package app.di

import app.driver2.DriverApi.DriverProfileState
import app.order.usecase.DriverFeatureCheck
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class DriverFeatureCheckFactory : Function1<ProviderScope, DriverFeatureCheck> {
	override fun invoke(scope: ProviderScope): DriverFeatureCheck {
		// The key combines the generic type captured by an anonymous TypeReference with the raw
		// DriverProfileState class.
		return DriverFeatureCheck(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<DriverProfileState>() {
									}
						.type()), DriverProfileState::class.java), null))
	}

}
