/*
 * Builds a new DriverSocialNetworkPresenter per invoke from the main dispatcher, plus a
 * GetSocialNetworksUseCase and a TrackingService fetched from providerScope.scope().
 */
package app.di

import app.platform.TrackingService
import app.usecase.contacts.GetSocialNetworksUseCase
import bottomsheet.drivermedia.DriverSocialNetworkPresenter
import eh.ProviderScope
import gh.TypeKey
import gh.TypeReferences

public class DriverSocialNetworkPresenterFactory : Function1<ProviderScope, Any> {
    public override fun invoke(providerScope: ProviderScope): Any {
        // Argument order must match the presenter constructor. The lookups run top to bottom, each
        // with a null second argument.
        return DriverSocialNetworkPresenter(
            AppModule.getMainDispatcher(providerScope),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(SocialNetworksToken().getType()), GetSocialNetworksUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(TrackingServiceToken().getType()), TrackingService::class.java), null)
        )
    }
}
