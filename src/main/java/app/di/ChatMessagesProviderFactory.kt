/*
 * Builds an ObserveNewChatMessagesForCurrentOrderUseCase around the single ChatApi2 value it gets
 * through scope.c().d.
 */
package app.di

import app.chat.ObserveNewChatMessagesForCurrentOrderUseCase
import app.driver2.DriverApi.ChatApi2
import eh.j
import gh.d_2
import gh.r_2

class ChatMessagesProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Creates a fresh ChatMessagesChatApiToken on each call and returns the use case typed as
        // Any.
        return ObserveNewChatMessagesForCurrentOrderUseCase(scope.c().d(
            d_2(
                r_2.d(ChatMessagesChatApiToken().a()),
                ChatApi2::class.java
            ), null
        ))
    }
}
