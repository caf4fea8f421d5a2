/*
 * Builds a SendChatMessageUseCase from a TimeProvider, the chat API and a GetDriverIdUseCase, each
 * resolved from the scope's container.
 */
package app.di

import app.chat.SendChatMessageUseCase
import app.driver2.DriverApi
import app.platform.TimeProvider
import app.usecase2.GetDriverIdUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider082: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        // The TimeProvider is fetched first, so it has to stay the constructor's first parameter;
        // swapping the keys would pass a value of the wrong type.
        return SendChatMessageUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding9().superType), TimeProvider::class.java), null), scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding78().superType), DriverApi.ChatApi2::class.java), null), scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding69().superType), GetDriverIdUseCase::class.java), null))
    }
}
