/*
 * Builds a SubscribeChatMessagesUseCase from the DriverApi.ChatApi2 and an OrderInfoProvider, both
 * fetched from the scope's container. The OrderInfoProvider key is made from TypeToken36's type
 * and the OrderInfoProvider class.
 */
package app.di

import app.chat.SubscribeChatMessagesUseCase
import app.driver2.DriverApi
import app.rider2.OrderInfoProvider
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ServiceProvider15 : Lambda<SubscribeChatMessagesUseCase>(1), Function1<ProviderScope, SubscribeChatMessagesUseCase> {
    override fun invoke(scope: ProviderScope): SubscribeChatMessagesUseCase {
        // The chat API is looked up first and the order info provider second, in constructor
        // parameter order.
        return SubscribeChatMessagesUseCase(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        ChatApiTypeToken().type()
                    ),
                    DriverApi.ChatApi2::class.java,
                ), null,
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        TypeToken36().type()
                    ),
                    OrderInfoProvider::class.java,
                ), null,
            ),
        )
    }
}
