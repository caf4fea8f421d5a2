/*
 * Builds a MessageBatcher from a Context resolved under ContextTypeToken4 and a fixed onLaunch
 * value taken from AppModule.ServiceBindings, so only the Context comes from a container lookup.
 */
package app.di

import android.content.Context
import app.notifications.batching.MessageBatcher
import injection.ProviderScope
import typetokens.TypeKey
import typetokens.TypeReferences

internal class MessageBatcherProvider : Function1<ProviderScope, MessageBatcher> {
    override fun invoke(scope: ProviderScope): MessageBatcher {
        val contextKey = TypeKey(TypeReferences.typeOf(ContextTypeToken4().type()), Context::class.java)
        val context = scope.di().instance(contextKey, null)
        return MessageBatcher(
            context = context,
            onLaunch = AppModule.ServiceBindings.NotificationListConsumer
        )
    }
}
