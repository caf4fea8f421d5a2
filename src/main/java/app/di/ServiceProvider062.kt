/*
 * Builds an ExpiredOrderCleaner from three container lookups: the order store API, the driver
 * profile state and a TimeProvider.
 */
package app.di

import app.driver2.DriverApi
import app.platform.TimeProvider
import bindings.ProviderScope
import order.ExpiredOrderCleaner
import types.TypeKey
import types.TypeReferences

class ServiceProvider062: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        // Kotlin evaluates the three get calls left to right, matching the constructor's
        // positional order; the TimeProvider key uses Binding46's token.
        return ExpiredOrderCleaner(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding42().superType), DriverApi.OrderStoreApi::class.java), null), scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding36().superType), DriverApi.DriverProfileState::class.java), null), scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding46().superType), TimeProvider::class.java), null))
    }
}
