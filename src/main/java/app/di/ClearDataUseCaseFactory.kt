/*
 * Builds a ClearDataUseCase from seven dependencies resolved through a ProviderScope, acting as a
 * plain function from scope to use case. Each call to invoke constructs a new ClearDataUseCase.
 * Whether the dependencies are shared between calls depends on how the scope binds them.
 */
package app.di

import app.clear.ClearDataUseCase
import app.driver2.DriverApi
import app.driver2.DriverApi.CarrierTypeApi
import app.driver2.DriverApi.PasskeyAuthApi
import app.driver2.DriverApi.ProfileApi
import app.driver2.NotificationsView
import app.usecase2.GetActiveOrdersUseCase
import bindings.ProviderScope
import kotlinx.coroutines.CoroutineScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class ClearDataUseCaseFactory : Function1<ProviderScope, ClearDataUseCase> {
	override fun invoke(scope: ProviderScope): ClearDataUseCase {
		// Each argument is one lookup. An anonymous TypeReference subclass records the full
		// generic type, TypeReferences.typeToken wraps it, and TypeKey pairs it with the raw
		// class. Kotlin evaluates the arguments left to right, so lookups run from CoroutineScope
		// to NotificationsView in constructor order.
		return ClearDataUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<CoroutineScope>() {
									}
						.type()), CoroutineScope::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<PasskeyAuthApi>() {
									}
						.type()), PasskeyAuthApi::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<GetActiveOrdersUseCase>() {
									}
						.type()), GetActiveOrdersUseCase::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<DriverApi>() {
									}
						.type()), DriverApi::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<ProfileApi>() {
									}
						.type()), ProfileApi::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<CarrierTypeApi>() {
									}
						.type()), CarrierTypeApi::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<NotificationsView>() {
									}
						.type()), NotificationsView::class.java), null))
	}

}
