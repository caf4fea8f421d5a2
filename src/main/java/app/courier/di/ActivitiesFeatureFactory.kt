/*
 * Builds CourierActivitiesViewModel from a BindingProviderScope. It takes the IO dispatcher from
 * getIoDispatcher, then resolves five dependencies, and passes everything to the constructor in
 * the order it was resolved. Each dependency is looked up by a TypeKey made from a token class's
 * superType() plus the class literal for the same type. Every invoke creates a new view model.
 */
package app.courier.di

import app.courier2.ConfigurationValueHolder
import app.platform.TrackingService
import app.resources.StringProvider
import app.settings.SettingsStore
import app.notification2.BindingProviderScope
import profile.GetProfileInfoUseCase
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.activities.CourierActivitiesViewModel

internal object ActivitiesFeatureFactory : Function1<BindingProviderScope, CourierActivitiesViewModel> {

    override fun invoke(provider: BindingProviderScope): CourierActivitiesViewModel {

        val ioDispatcher = getIoDispatcher(provider)

        // In each lookup the token's type argument and the class literal name the same type, for
        // example ActivitiesOrderTypeToken and StringProvider. Keep the two paired when a
        // dependency changes.
        val stringProvider = provider.direct().instance(TypeKey(TypeReferences.typeToken(ActivitiesOrderTypeToken().superType()), StringProvider::class.java), null)
        val getProfileInfoUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(ActivitiesStatusTypeToken().superType()), GetProfileInfoUseCase::class.java), null)
        val configurationValueHolder = provider.direct().instance(TypeKey(TypeReferences.typeToken(ActivitiesPermissionTypeToken().superType()), ConfigurationValueHolder::class.java), null)
        val trackingService = provider.direct().instance(TypeKey(TypeReferences.typeToken(ActivitiesLocationTypeToken().superType()), TrackingService::class.java), null)
        val settingsStorerepository = provider.direct().instance(TypeKey(TypeReferences.typeToken(ActivitiesNotificationTypeToken().superType()), SettingsStore::class.java), null)

        // Six positional arguments: ioDispatcher first, then the five lookups in the order above.
        // A new dependency must go at its matching constructor position.
        return CourierActivitiesViewModel(
            ioDispatcher,
            stringProvider,
            getProfileInfoUseCase,
            configurationValueHolder,
            trackingService,
            settingsStorerepository
        )
    }
}
