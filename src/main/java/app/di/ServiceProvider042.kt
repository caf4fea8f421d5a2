/*
 * Builds an UpdateTcpConfigurationUseCase from two dependencies resolved out of the scope's
 * container on each invoke call.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.TcpConfigurationSender
import app.usecase2.UpdateTcpConfigurationUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider042: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        // Arguments are positional: the time sync API goes first and the TcpConfigurationSender
        // second, so reordering the lookups would mismatch the constructor.
        return UpdateTcpConfigurationUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding111().superType), DriverApi.TimeSyncApi::class.java), null), scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding12().superType), TcpConfigurationSender::class.java), null))
    }
}
