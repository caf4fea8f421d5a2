/*
 * Builds a StartIdleUseCase from the idle status API and an ObserveIdleStatusUseCase, both fetched
 * from the scope's container.
 */
package app.di

import app.driver2.DriverApi
import bindings.ProviderScope
import driver.idle.ObserveIdleStatusUseCase
import driver.idle.StartIdleUseCase
import types.TypeKey
import types.TypeReferences

class ServiceProvider052: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        // Each TypeKey pairs a type token from a binding's supertype with the class being
        // requested.
        return StartIdleUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(IdleStatusApiTypeToken().superType), DriverApi.IdleStatusApi::class.java), null), scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding90().superType), ObserveIdleStatusUseCase::class.java), null))
    }
}
