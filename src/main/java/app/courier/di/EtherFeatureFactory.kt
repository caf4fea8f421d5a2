/*
 * Assembles CourierOfferViewModel from the IO dispatcher and sixteen scope lookups, and builds a
 * fresh view model on every invoke. Each lookup builds a TypeKey from an Ether token's superType()
 * and the class literal of the same type. The results go to the constructor positionally, in the
 * order they are resolved. Token names do not describe their types: EtherMapTypeToken pins
 * SoundStopper, EtherRouteTypeToken pins LoopingSoundPlayer and EtherDriverTypeToken pins
 * TimeProvider. Match tokens by their type argument, not their name.
 */
package app.courier.di

import app.courier.order.CourierAcceptOfferOrderUseCase
import app.courier.order.ObserveCourierOfferOrderRejectionsUseCase
import app.courier.order.OfferOrdersProvider
import app.courier.order.CourierRejectOfferOrderUseCase
import app.courier.order2.CourierOrderAcceptedSuccessfullyUseCase
import app.courier2.ConfigurationValueHolder
import app.driver2.DriverApi.ActiveOrderApi
import app.driver2.DriverApi.CourierOrdersApi
import app.platform.LocationSource
import app.platform.TimeProvider
import app.platform.TrackingService
import app.resources.StringProvider
import app.settings.SettingsStore
import app.sound.LoopingSoundPlayer
import app.sound.SoundStopper
import app.notification2.BindingProviderScope
import driver.navigation.BannerFactory
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether.CourierOfferViewModel

internal object EtherFeatureFactory : Function1<BindingProviderScope, CourierOfferViewModel> {

    override fun invoke(provider: BindingProviderScope): CourierOfferViewModel {

        val ioDispatcher = getIoDispatcher(provider)

        // Each local takes the type of its class literal, whatever its name suggests.
        // locationService below holds a LocationSource, and settingsStorerepository holds a
        // SettingsStore.
        val timeProvider = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherDriverTypeToken().superType()), TimeProvider::class.java), null)
        val locationService = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherVehicleTypeToken().superType()), LocationSource::class.java), null)
        val settingsStorerepository = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherStatusTypeToken().superType()), SettingsStore::class.java), null)
        val stringProvider = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherCityTypeToken().superType()), StringProvider::class.java), null)
        val bannerFactory = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherNotificationTypeToken().superType()), BannerFactory::class.java), null)
        // ActiveOrderApi here and CourierOrdersApi two lines down come from different tokens and
        // classes. Both are passed, with trackingService between them.
        val activeOrderApi = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherProfileTypeToken().superType()), ActiveOrderApi::class.java), null)
        val trackingService = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherSettingsTypeToken().superType()), TrackingService::class.java), null)
        val courierOrdersApi = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherAccountTypeToken().superType()), CourierOrdersApi::class.java), null)
        val orderAcceptedSuccessfullyUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherSupportTypeToken().superType()), CourierOrderAcceptedSuccessfullyUseCase::class.java), null)
        // The rejection observer, the accept use case and the reject use case come from three
        // separate tokens (EtherDocument, EtherSession, EtherOrder). Each token pins its own use
        // case class, and the three are passed to the constructor side by side.
        val offerRejections = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherDocumentTypeToken().superType()), ObserveCourierOfferOrderRejectionsUseCase::class.java), null)
        val acceptOfferOrderUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherSessionTypeToken().superType()), CourierAcceptOfferOrderUseCase::class.java), null)
        val rejectOfferOrderUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherOrderTypeToken().superType()), CourierRejectOfferOrderUseCase::class.java), null)
        val configurationValueHolder = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherPaymentTypeToken().superType()), ConfigurationValueHolder::class.java), null)
        // LoopingSoundPlayer and SoundStopper are resolved as two separate dependencies under two
        // tokens. They occupy adjacent constructor slots, player first.
        val loopingSoundPlayer = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherRouteTypeToken().superType()), LoopingSoundPlayer::class.java), null)
        val soundStopper = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherMapTypeToken().superType()), SoundStopper::class.java), null)
        val offerOrdersProvider = provider.direct().instance(TypeKey(TypeReferences.typeToken(EtherTariffTypeToken().superType()), OfferOrdersProvider::class.java), null)

        // Seventeen positional arguments: ioDispatcher first, then the sixteen lookups in the
        // order resolved above. A new dependency has to be placed at its matching constructor
        // position, not just appended to the lookups.
        return CourierOfferViewModel(
            ioDispatcher,
            timeProvider,
            locationService,
            settingsStorerepository,
            stringProvider,
            bannerFactory,
            activeOrderApi,
            trackingService,
            courierOrdersApi,
            orderAcceptedSuccessfullyUseCase,
            offerRejections,
            acceptOfferOrderUseCase,
            rejectOfferOrderUseCase,
            configurationValueHolder,
            loopingSoundPlayer,
            soundStopper,
            offerOrdersProvider
        )
    }
}
