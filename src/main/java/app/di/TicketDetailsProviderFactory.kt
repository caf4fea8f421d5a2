/*
 * Builds a TicketDetailsPresenter per invoke from the main and IO dispatchers, plus a
 * CompensationTicketCreator, a TicketCreator and a TrackingService fetched from
 * providerScope.scope().
 */
package app.di

import eh.ProviderScope
import gh.TypeKey
import gh.TypeReferences
import courier.tickets.CompensationTicketCreator
import courier.tickets.TicketCreator
import app.platform.TrackingService
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsPresenter

public class TicketDetailsProviderFactory : Function1<ProviderScope, Any> {
    /**
     * Each call constructs a new presenter. The lookups run in written order, and any failure
     * stops invoke before the constructor runs.
     */
    public override fun invoke(providerScope: ProviderScope): Any {
        // The two ticket creators are separate lookups, each keyed on its own token and class.
        return TicketDetailsPresenter(
            AppModule.getMainDispatcher(providerScope),
            AppModule.getIoDispatcher(providerScope),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(CompensationTicketCreatorToken().getType()), CompensationTicketCreator::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(TicketCreatorToken().getType()), TicketCreator::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(TicketDetailsTrackingServiceToken().getType()), TrackingService::class.java), null)
        )
    }
}
