/*
 * Wires CourierMainViewModel from the IO dispatcher and 32 scope lookups, creating a new instance
 * on each invoke. Each lookup pairs a Main token's superType() with a class literal inside a
 * TypeKey and asks provider.direct().instance for it. The results are held in locals and then
 * passed positionally to the constructor. Many locals carry names that differ from the class in
 * their key, so the class literal, not the local's name, tells what each value is.
 */
package app.courier.di

import app.auth.passkey.GetPasskeySettingsOnboardingShownUseCase
import app.auth.passkey.SessionCheck
import session.AuthRepository
import app.courier.contacts.GetMiriDorInfoUseCase
import app.courier.usecase.GetCourierCountryCodeUseCase
import app.courier.messages2.HasUnreadMessagesUseCase
import appicon.ChangeAppIconUseCase
import app.courier.usecase.GetCourierActiveOrderIdUseCase
import app.courier.usecase.GetCourierCityNameUseCase
import app.courier.contacts.GetCourierContactsUseCase
import app.courier.usecase.GetCourierHighDemandAreasUseCase
import app.courier.usecase.GetCourierWalletNavigationTypeUseCase
import app.courier.usecase.ObserveCourierActiveOrdersUseCase
import app.courier.usecase.ObserveCourierBalanceOnFirstFleetUseCase
import app.courier.usecase.ObserveCourierOfferOrderUseCase
import app.courier2.ConfigurationValueHolder
import app.driver2.DriverApi.DriverTariffsApi
import app.driver2.DriverApi.ProfileInfoApi2
import app.driver2.DriverApi.OrderAssignmentApi
import app.driver2.DriverApi.DriverStatusApi
import app.driver2.DriverApi.MessagesApi
import app.onboarding4.ShouldShowHighDemandAreasOnboardingUseCase
import app.platform.DeviceInfoProvider
import app.platform.LocationSource
import app.platform.TrackingService
import app.settings.SettingsStore
import miridor.FiltersStatus
import miridor.ObserveMiriDorStateUseCase
import miridor.UpdateMiriDorStateUseCase
import app.notification2.BindingProviderScope
import firebase.FirebaseCase
import permissions.CheckPermissionsUseCase
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainViewModel

/**
 * A stateless singleton used as a function from scope to view model. It keeps no fields, so every
 * call asks the scope for each dependency again.
 */
internal object MainFeatureFactory : Function1<BindingProviderScope, CourierMainViewModel> {

    override fun invoke(provider: BindingProviderScope): CourierMainViewModel {

        // The dispatcher is not looked up through a token. It comes from getIoDispatcher and fills
        // constructor position 1, against which all positions below are counted.
        val ioDispatcher = getIoDispatcher(provider)

        // Dependencies are resolved in this order; the constructor takes some of them in a different order.
        val deviceInfoProvider = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainDeviceInfoTypeToken().superType()), DeviceInfoProvider::class.java), null)
        // The local is typed SettingsStore, whatever its repository suffix says, and goes to
        // position 3, after deviceInfoProvider at 2.
        val settingsStorerepository = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainSettingsStoreTypeToken().superType()), SettingsStore::class.java), null)
        val locationService = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainLocationTypeToken().superType()), LocationSource::class.java), null)
        // First of the two GetMiriDorInfoUseCase lookups. This one, under
        // MainDispatcherInfoTypeToken, goes to position 5, and its twin goes to 29.
        val getMiriDorInfoUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainDispatcherInfoTypeToken().superType()), GetMiriDorInfoUseCase::class.java), null)
        // filtersStatusModel is a FiltersStatus from the miridor package and sits at position 6.
        val filtersStatusModel = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainFiltersStatusTypeToken().superType()), FiltersStatus::class.java), null)
        val getCourierCityNameUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainCityNameTypeToken().superType()), GetCourierCityNameUseCase::class.java), null)
        val getCourierWalletNavigationTypeUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainWalletNavigationTypeToken().superType()), GetCourierWalletNavigationTypeUseCase::class.java), null)
        val getCourierActiveOrderIdUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainActiveOrderIdTypeToken().superType()), GetCourierActiveOrderIdUseCase::class.java), null)
        val hasUnreadMessagesUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainUnreadMessagesTypeToken().superType()), HasUnreadMessagesUseCase::class.java), null)
        // updateDispatcherStateUseCase holds an UpdateMiriDorStateUseCase and the next line's
        // local an ObserveMiriDorStateUseCase. The constructor takes update first, at 11, then
        // observe at 12.
        val updateDispatcherStateUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainUpdateDispatcherStateTypeToken().superType()), UpdateMiriDorStateUseCase::class.java), null)
        val observeDispatcherStateUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainObserveDispatcherStateTypeToken().superType()), ObserveMiriDorStateUseCase::class.java), null)
        val observeCourierBalanceOnFirstFleetUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainBalanceOnFirstFleetTypeToken().superType()), ObserveCourierBalanceOnFirstFleetUseCase::class.java), null)
        val observeCourierActiveOrdersUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainActiveOrdersTypeToken().superType()), ObserveCourierActiveOrdersUseCase::class.java), null)
        val observeCourierOfferOrderUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainOfferOrderTypeToken().superType()), ObserveCourierOfferOrderUseCase::class.java), null)
        // courierrepository is keyed by AuthRepository and lands at position 16, right after the
        // three observe-courier use cases at 13 to 15.
        val courierrepository = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainCourierRepositoryTypeToken().superType()), AuthRepository::class.java), null)
        val getCourierCountryCodeUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainCountryCodeTypeToken().superType()), GetCourierCountryCodeUseCase::class.java), null)
        // The local is called mainNavigationStateProvider but its key's class is
        // ChangeAppIconUseCase. It is passed at position 18.
        val mainNavigationStateProvider = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainNavigationStateTypeToken().superType()), ChangeAppIconUseCase::class.java), null)
        val getCourierContactsUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainContactsTypeToken().superType()), GetCourierContactsUseCase::class.java), null)
        // firebaseAvailabilityRepository holds a FirebaseCase, passed at 20 just before
        // trackingService at 21.
        val firebaseAvailabilityRepository = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainFirebaseAvailabilityTypeToken().superType()), FirebaseCase::class.java), null)
        val trackingService = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainTrackingTypeToken().superType()), TrackingService::class.java), null)
        // The messages API is resolved before the ProfileInfoApi2 on the next line, yet the
        // constructor takes courierbalanceapi at 22 and couriermessagesapi at 23. Keep that swap
        // if either line moves.
        val couriermessagesapi = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainMessagesApiTypeToken().superType()), MessagesApi::class.java), null)
        val courierbalanceapi = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainBalanceApiTypeToken().superType()), ProfileInfoApi2::class.java), null)
        // These courier*api locals are typed by their keys: OrderAssignmentApi, then
        // DriverTariffsApi in courieractiveorderapi, then DriverStatusApi. They fill positions 24
        // to 26 in the order they are resolved.
        val courierorderactionsapi = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainOrderActionsApiTypeToken().superType()), OrderAssignmentApi::class.java), null)
        val courieractiveorderapi = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainActiveOrderApiTypeToken().superType()), DriverTariffsApi::class.java), null)
        val courierorderstatusapi = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainOrderStatusApiTypeToken().superType()), DriverStatusApi::class.java), null)
        // permissionRepository is a CheckPermissionsUseCase and appGeneralConfigRepository a
        // ConfigurationValueHolder. They take positions 27 and 28.
        val permissionRepository = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainPermissionsTypeToken().superType()), CheckPermissionsUseCase::class.java), null)
        val appGeneralConfigRepository = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainConfigurationTypeToken().superType()), ConfigurationValueHolder::class.java), null)
        // Uses its own token but the same class as getMiriDorInfoUseCase. The
        // constructor takes both, in separate positions.
        val getMiriDorInfoUseCase2 = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainSecondDispatcherInfoTypeToken().superType()), GetMiriDorInfoUseCase::class.java), null)
        // courierHighDemandAreasRepository is a GetCourierHighDemandAreasUseCase and the next
        // local a ShouldShowHighDemandAreasOnboardingUseCase. They follow getMiriDorInfoUseCase2
        // in the constructor at positions 30 and 31.
        val courierHighDemandAreasRepository = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainHighDemandAreasTypeToken().superType()), GetCourierHighDemandAreasUseCase::class.java), null)
        val highDemandAreasOnboardingRepository = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainHighDemandOnboardingTypeToken().superType()), ShouldShowHighDemandAreasOnboardingUseCase::class.java), null)
        // Resolved before sessionCheck but passed last: the constructor takes sessionCheck at 32
        // and this GetPasskeySettingsOnboardingShownUseCase at 33.
        val passkeyAuthUseCase = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainPasskeyOnboardingTypeToken().superType()), GetPasskeySettingsOnboardingShownUseCase::class.java), null)
        val sessionCheck = provider.direct().instance(TypeKey(TypeReferences.typeToken(MainSessionCheckTypeToken().superType()), SessionCheck::class.java), null)

        // There are 33 positional arguments: the dispatcher plus the 32 lookups above. The two
        // GetMiriDorInfoUseCase values share a type, so swapping them still compiles but
        // changes the wiring. Check positions against the constructor, not against the lookup
        // order.
        val coreCourierViewModel = CourierMainViewModel(
            ioDispatcher,
            deviceInfoProvider,
            settingsStorerepository,
            locationService,
            getMiriDorInfoUseCase,
            filtersStatusModel,
            getCourierCityNameUseCase,
            getCourierWalletNavigationTypeUseCase,
            getCourierActiveOrderIdUseCase,
            hasUnreadMessagesUseCase,
            updateDispatcherStateUseCase,
            observeDispatcherStateUseCase,
            observeCourierBalanceOnFirstFleetUseCase,
            observeCourierActiveOrdersUseCase,
            observeCourierOfferOrderUseCase,
            courierrepository,
            getCourierCountryCodeUseCase,
            mainNavigationStateProvider,
            getCourierContactsUseCase,
            firebaseAvailabilityRepository,
            trackingService,
            courierbalanceapi,
            couriermessagesapi,
            courierorderactionsapi,
            courieractiveorderapi,
            courierorderstatusapi,
            permissionRepository,
            appGeneralConfigRepository,
            getMiriDorInfoUseCase2,
            courierHighDemandAreasRepository,
            highDemandAreasOnboardingRepository,
            sessionCheck,
            passkeyAuthUseCase
        )

        // The view model is returned as built. Nothing else is set on it after construction.
        return coreCourierViewModel
    }
}
