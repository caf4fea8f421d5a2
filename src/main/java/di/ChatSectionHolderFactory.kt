/*
 * Supplies ChatSectionHolder to Kodein from a single DriverApi.ChatApi dependency, which is looked
 * up through the nested ChatApi2Token.
 */
package di

import app.driver2.DriverApi
import app.chat.holder.ChatSectionHolder
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken

/**
 * Kodein provider for ChatSectionHolder; each call builds it on the untagged ChatApi binding.
 */
internal object ChatSectionHolderFactory : Function1<NoArgBindingDI<Any>, ChatSectionHolder> {
    /**
     * Every call makes a fresh ChatApi2Token and turns its superType into the Kodein type token.
     * The lookup throws if no untagged ChatApi is bound.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): ChatSectionHolder = ChatSectionHolder(binding.directDI.Instance(
        GenericJVMTypeTokenDelegate(
            typeToken(ChatApi2Token().superType) as JVMTypeToken<DriverApi.ChatApi>,
            DriverApi.ChatApi::class.java), null), )

    class ChatApi2Token : TypeReference<DriverApi.ChatApi>()
}
