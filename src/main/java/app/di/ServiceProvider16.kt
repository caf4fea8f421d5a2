/*
 * Provides an ObserveNewDeliveryChatMessagesOrderUseCase built on DriverApi.ChatApi2, fetched with
 * DeliveryChatApiTypeToken's type and the ChatApi2 class as the key.
 */
package app.di

import app.chat.ObserveNewDeliveryChatMessagesOrderUseCase
import app.driver2.DriverApi
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

/**
 * The class part of this key is the same ChatApi2 that ServiceProvider15 uses, but here it is
 * paired with a different token.
 */
class ServiceProvider16 : Lambda<ObserveNewDeliveryChatMessagesOrderUseCase>(1), Function1<ProviderScope, ObserveNewDeliveryChatMessagesOrderUseCase> {
    override fun invoke(scope: ProviderScope): ObserveNewDeliveryChatMessagesOrderUseCase {
        return ObserveNewDeliveryChatMessagesOrderUseCase(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        DeliveryChatApiTypeToken().type()
                    ),
                    DriverApi.ChatApi2::class.java,
                ), null,
            )
        )
    }
}
