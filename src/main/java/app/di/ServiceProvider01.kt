/*
 * Builds an AccidentTicketCreator for a ProviderScope from one container lookup, keyed by a type
 * token's type plus the DriverApi.AccountDeletionApi class.
 */
package app.di

import app.driver2.DriverApi
import courier.tickets.AccidentTicketCreator
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

/**
 * The Lambda arity of 1 matches the single ProviderScope parameter of invoke.
 */
class ServiceProvider01 : Lambda<AccidentTicketCreator>(1), Function1<ProviderScope, AccidentTicketCreator> {
    override fun invoke(scope: ProviderScope): AccidentTicketCreator {
        return AccidentTicketCreator(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        AccountDeletionApiTypeToken().type()
                    ),
                    DriverApi.AccountDeletionApi::class.java,
                ), null,
            )
        )
    }
}
