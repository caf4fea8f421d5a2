/*
 * Supplies an ElraToPresenter built from the provider's main and IO dispatchers plus three typed
 * lookups, and returns it as Any so that callers get it untyped.
 */
package app.di

import courier.tickets.AccidentTicketCreator
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda
import app.platform.TrackingService
import elrato.ElraToPresenter

/**
 * Builds a ElraToPresenter, the type TypeTokenK3 names. Its three lookups run in
 * argument order.
 */
internal class CardListFactory : Lambda<Any>(1), Function1<j, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(provider: j): Any {
        // Each lookup writes a type token and a class literal side by side. Changing one without
        // the other makes them name different types.
        return ElraToPresenter(
            provider.getMainDispatcher(),
            provider.getIoDispatcher(),
            provider.c().d(d_2(r_2.d(TypeTokenBc().a()), AccidentTicketCreator::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenCc().a()), FirebaseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenDc().a()), TrackingService::class.java), null),
        )
    }
}
