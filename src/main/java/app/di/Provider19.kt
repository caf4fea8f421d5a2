/*
 * Creates a RetryChatSendMessageUseCase from the scope.c().d value for DriverApi.ChatApi2, paired
 * in d_2 with RetryChatApiToken's a() result.
 */
package app.di

import app.driver2.DriverApi
import app.chat.RetryChatSendMessageUseCase
import eh.j
import gh.d_2
import gh.r_2

class Provider19 : Function1<j, Any> {
    override fun invoke(scope: j): Any = RetryChatSendMessageUseCase(
        scope.c().d(
            d_2(
                r_2.d(RetryChatApiToken().a()),
                DriverApi.ChatApi2::class.java
            ), null
        )
    )
}
