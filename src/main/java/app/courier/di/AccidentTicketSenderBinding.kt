/*
 * Builds a new AccidentTicketSender on each invoke, passing it one DriverApi.AccountDeletionApi
 * resolved from directDI with a TypeKey made of AccidentTicketSenderAccountDeletionApiRef's super
 * type and the raw class.
 */
package app.courier.di

import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi
import app.ticket.AccidentTicketSender

internal object AccidentTicketSenderBinding : Function1<BindingProviderScope, AccidentTicketSender> {
    override fun invoke(scope: BindingProviderScope)
            : AccidentTicketSender = AccidentTicketSender(scope.directDI().instance(TypeKey(TypeReferences.typeToken(AccidentTicketSenderAccountDeletionApiRef().superType()), DriverApi.AccountDeletionApi::class.java), null))
}
