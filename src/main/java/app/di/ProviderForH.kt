package app.di

import app.chat.SendChatMessagesDeliveredStatusUseCase
import app.driver2.DriverApi
import app.usecase2.GetDriverIdUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideSendDeliveredStatusUseCase: j.() -> Any = {
    SendChatMessagesDeliveredStatusUseCase(
        c().d(d_2(r_2.d(object : o_2<DriverApi.ChatApi2>() {}.a()), DriverApi.ChatApi2::class.java), null),
        c().d(d_2(r_2.d(object : o_2<GetDriverIdUseCase>() {}.a()), GetDriverIdUseCase::class.java), null),
    )
}
