/*
 * Builds MessagesViewModel from an IO dispatcher and three message collaborators: a
 * MessagesPagingSource, a MessagesClearer and a MessagesReadMarker. Each collaborator is fetched
 * untagged from provider.directDI by a token-derived JVMTypeToken and the matching Java class.
 */
package app.di

import app.sections.MessagesClearer
import app.sections.MessagesPagingSource
import app.sections.MessagesReadMarker
import app.servicemessages.messages.MessagesViewModel
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

class MessagesViewModelProvider : (NoArgBindingDI<Any>) -> MessagesViewModel {

    /**
     * The dispatcher comes from AppModule.getIoDispatcher, given this same provider. It is
     * obtained before the three container lookups, which then run in the order written.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): MessagesViewModel = MessagesViewModel(
        ioDispatcher = AppModule.getIoDispatcher(provider),
        getSystemMessagesUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(MessagesPagingSourceTypeToken().superType) as JVMTypeToken<MessagesPagingSource>, MessagesPagingSource::class.java), null),
        invalidateSystemMessagesPagingUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(MessagesClearerTypeToken().superType) as JVMTypeToken<MessagesClearer>, MessagesClearer::class.java), null),
        sendReadServiceMessagesUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(MessagesReadMarkerTypeToken().superType) as JVMTypeToken<MessagesReadMarker>, MessagesReadMarker::class.java), null)
    )
}
