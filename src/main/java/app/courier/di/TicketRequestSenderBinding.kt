/*
 * Creates a TicketRequestSender on each invoke from one AccountDeletionApi, keyed by
 * TicketRequestSenderAccountDeletionApiRef and not by the accident ticket sender's Ref.
 */
package app.courier.di

import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi
import app.ticket.TicketRequestSender

internal object TicketRequestSenderBinding : Function1<BindingProviderScope, TicketRequestSender> {
    override fun invoke(scope: BindingProviderScope)
            : TicketRequestSender = TicketRequestSender(scope.directDI().instance(TypeKey(TypeReferences.typeToken(TicketRequestSenderAccountDeletionApiRef().superType()), DriverApi.AccountDeletionApi::class.java), null))
}
