/*
 * Creates a MessagesFlowProvider on each invoke from one DriverApi.MessagesApi, resolved by a
 * TypeKey of MessagesFlowProviderMessagesApiRef's super type and the MessagesApi class.
 */
package app.courier.di

import app.courier.messages2.MessagesFlowProvider
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi

internal object MessagesFlowProviderBinding : Function1<BindingProviderScope, MessagesFlowProvider> {
    override fun invoke(scope: BindingProviderScope): MessagesFlowProvider = MessagesFlowProvider(scope.directDI().instance(TypeKey(TypeReferences.typeToken(MessagesFlowProviderMessagesApiRef().superType()), DriverApi.MessagesApi::class.java), null))
}
