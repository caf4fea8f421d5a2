/*
 * Turns a j scope into a new GetChatInfoUseCase on every call. Its chatSection is the
 * DriverApi.ChatApi2 obtained from scope.c().d using ChatApi2TypeToken2's a() result and a null
 * second argument.
 */
package app.di

import app.chat.GetChatInfoUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

class GetChatInfoUseCaseProvider : (j) -> GetChatInfoUseCase {
    override fun invoke(scope: j): GetChatInfoUseCase {
        return GetChatInfoUseCase(
            chatSection = scope.c().d(
                d_2(
                    r_2.d(
                        ChatApi2TypeToken2().a()
                    ),
                    DriverApi.ChatApi2::class.java
                ),
                null
            )
        )
    }
}
