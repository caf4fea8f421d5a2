/*
 * Supplies a new ObserveIdleStatusUseCase on each call, built from the IdleStatusApi that the
 * ProviderScope resolves.
 */
package app.di

import app.driver2.DriverApi.IdleStatusApi
import bindings.ProviderScope
import driver.idle.ObserveIdleStatusUseCase
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class ObserveIdleStatusUseCaseFactory : Function1<ProviderScope, ObserveIdleStatusUseCase> {
	override fun invoke(scope: ProviderScope): ObserveIdleStatusUseCase {
		// The anonymous TypeReference subclass fixes IdleStatusApi as a generic argument for the
		// lookup key.
		return ObserveIdleStatusUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<IdleStatusApi>() {
									}
						.type()), IdleStatusApi::class.java), null))
	}

}
