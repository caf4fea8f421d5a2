/*
 * Builds LoadChatMessagesUseCase from two untagged container lookups. One is DriverApi.ChatApi2,
 * passed as chatSection; the other is the use case that sends delivered status for chat messages.
 */
package app.di

import app.chat.LoadChatMessagesUseCase
import app.chat.SendChatMessagesDeliveredStatusUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

class LoadChatMessagesProvider : (NoArgBindingDI<Any>) -> LoadChatMessagesUseCase {

    /**
     * Resolves chatSection before sendChatMessagesDeliveredStatusUseCase, each through a
     * superType-derived JVMTypeToken plus its Java class.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): LoadChatMessagesUseCase = LoadChatMessagesUseCase(
        chatSection = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ChatApi2TypeToken().superType) as JVMTypeToken<DriverApi.ChatApi2>, DriverApi.ChatApi2::class.java), null),
        sendChatMessagesDeliveredStatusUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(SendDeliveredStatusTypeToken().superType) as JVMTypeToken<SendChatMessagesDeliveredStatusUseCase>, SendChatMessagesDeliveredStatusUseCase::class.java), null)
    )
}
