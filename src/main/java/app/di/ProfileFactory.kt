/*
 * Builds a ChatPresenter for a provider from twenty-three constructor arguments: the main and IO
 * dispatchers from the provider's getters, then twenty-one typed lookups written inline. With no
 * locals, Kotlin evaluates the arguments left to right, so the lookups run in exactly the order
 * the parameters appear. The presenter is returned as Any.
 */
package app.di

import app.chat.ClearOrderItemChatUseCase
import app.chat.LoadChatMessagesUseCase
import app.chat.MarkMessagesReadUseCase
import app.chat.RetryChatSendMessageUseCase
import app.chat.SendChatMessageUseCase
import app.chat.SubscribeChatMessagesUseCase
import app.driver2.DriverApi
import app.platform.DeviceInfoProvider
import app.platform.TrackingService
import app.rider2.OrderInfoProvider
import app.theme3.ChatPresenter
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetActiveOrderByOrderItemIdUseCase
import app.usecase2.GetActiveOrderUseCase
import app.usecase2.GetDriverIdUseCase
import app.usecase2.ObserveDeliveryOrderStateUseCase
import app.usecase2.ObserveOrderStateChangedUseCase
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda
import navigator.usecase.IsNavigatorDisabledUseCase
import settings.GetSettingsNavigatorUseCase
import settings.OpenSettingsUseCase

/**
 * The arity 1 given to Lambda matches the single j parameter that invoke takes.
 */
internal class ProfileFactory : Lambda<Any>(1), Function1<j, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(provider: j): Any {
        // Token suffixes jump from Ll to Uk, Sk, Tk, Vk, Rk and back to Al, so a token is matched
        // to its parameter by position, not by letter. For example, TypeTokenJl, TypeTokenKl and
        // TypeTokenLl are declared over GetDriverIdUseCase, SendChatMessageUseCase and
        // RetryChatSendMessageUseCase, the ninth, tenth and eleventh arguments. A new parameter
        // needs its lookup inserted at the same position, because any shift pairs objects with the
        // wrong parameters.
        return ChatPresenter(
            provider.getMainDispatcher(),
            provider.getIoDispatcher(),
            provider.c().d(d_2(r_2.d(TypeTokenBl().a()), OrderInfoProvider::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenEl().a()), DriverApi.OrderApi::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenFl().a()), GetActiveOrderUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenGl().a()), GetActiveOrderByOrderItemIdUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenHl().a()), DriverApi.ChatApi2::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenIl().a()), SubscribeChatMessagesUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenJl().a()), GetDriverIdUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenKl().a()), SendChatMessageUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenLl().a()), RetryChatSendMessageUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenUk().a()), LoadChatMessagesUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenSk().a()), ObserveOrderStateChangedUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenTk().a()), ObserveDeliveryOrderStateUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenVk().a()), MarkMessagesReadUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenRk().a()), ClearOrderItemChatUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenWk().a()), TrackingService::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenXk().a()), DriverApi.DriverProfileState::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenYk().a()), FirebaseFeatureChecker::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenZk().a()), GetSettingsNavigatorUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenAl().a()), OpenSettingsUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenCl().a()), IsNavigatorDisabledUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenDl().a()), DeviceInfoProvider::class.java), null),
        )
    }
}
