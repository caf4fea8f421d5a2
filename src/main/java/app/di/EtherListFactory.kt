/*
 * Builds EtherViewModel from a ProviderScope. The IO dispatcher comes from
 * AppModule.getIoDispatcher(scope). Each of the other 24 dependencies is resolved from
 * scope.container with a ServiceKey that pairs a type read from a token instance with the class
 * the parameter needs, always with variantName null. The factory holds no fields, so each invoke
 * repeats every lookup and constructs a new view model. The view model gets whatever the container
 * returns for each key.
 */
package app.di

import app.deferred.DeferredOrdersPager
import app.deferred.DriverConfigFlag
import app.driver2.DriverApi
import app.domain.filters.GetBroadcastFiltersUseCase
import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import firebase.FirebaseCase
import order.ExpiredOrderCleaner
import app.platform.TrackingService
import app.sectors.SectorsListProvider
import app.settings.SettingsStore
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetDriverConfigurationUseCase
import app.usecase2.GetDriverRestrictionsUseCase
import app.usecase2.GetFilteredRestrictionsUseCase
import app.usecase2.IsEtherProductTypeUpdateAvailableUseCase
import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import app.usecase2.ObserveDriverConfigsUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveIsEtherRestrictedByFleetOwnerUseCase
import app.usecase2.ObserveManualGeoStateUseCase
import app.region.GetRegionStringResUseCase
import gps.GpsStateUseCase
import bindings.ProviderScope
import types.ServiceKey
import types.capture
import ua.com.evrivel.uklondriver.features.ether.list.EtherViewModel

/**
 * Because the class is internal, only code in the same module can create or reference this
 * factory.
 */
internal class EtherListFactory : Function1<ProviderScope, EtherViewModel> {

    /**
     * Named arguments are evaluated in source order, so the lookups run top to bottom. If one
     * throws, the later lookups never run and no view model is produced. The constructor's
     * parameter names, not their position here, decide which argument lands where.
     */
    override fun invoke(scope: ProviderScope): EtherViewModel {
        // Obtained before any container lookup and passed as the first argument.
        val ioDispatcher = AppModule.getIoDispatcher(scope)
        // The token and the class in each key are chosen separately, and both must match the
        // binding being fetched. For example, OrderStoreApi is keyed by PaymentResultTypeKey,
        // ObserveManualGeoStateUseCase by VehicleTypeToken, and GetFilteredRestrictionsUseCase by
        // DriverLicenseType. Parameter names can also differ from the classes they receive:
        // deleteOutdatedOrdersUseCase takes ExpiredOrderCleaner, isDeferredOrdersEnabledUseCase
        // takes DriverConfigFlag, sessionSection takes DriverApi.DriverTypeApi, and
        // localDataProvider takes SettingsStore. Changing either the token or the class changes
        // which binding is looked up.
        return EtherViewModel(
            ioDispatcher = ioDispatcher,
            tempOrderSection = scope.container.resolve(ServiceKey(capture(PaymentResultTypeKey().type), DriverApi.OrderStoreApi::class.java), variantName = null),
            observeManualGeoStateUseCase = scope.container.resolve(ServiceKey(capture(VehicleTypeToken().type), ObserveManualGeoStateUseCase::class.java), variantName = null),
            observeEtherSortingTypesUseCase = scope.container.resolve(ServiceKey(capture(TariffTypeToken2().type), ObserveDriverConfigsUseCase::class.java), variantName = null),
            sessionSection = scope.container.resolve(ServiceKey(capture(PaymentMethodTypeToken2().type), DriverApi.DriverTypeApi::class.java), variantName = null),
            getEtherSortingTypesUseCase = scope.container.resolve(ServiceKey(capture(ProfileTypeToken22().type), GetDriverConfigurationUseCase::class.java), variantName = null),
            observeIsEtherRestrictedByFleetOwnerUseCase = scope.container.resolve(ServiceKey(capture(EtherRestrictedByFleetOwnerTypeToken().type), ObserveIsEtherRestrictedByFleetOwnerUseCase::class.java), variantName = null),
            observeDriverStateUseCase = scope.container.resolve(ServiceKey(capture(ObserveDriverStateUseCaseTypeToken().type), ObserveDriverStateUseCase::class.java), variantName = null),
            observeEnabledEtherFiltersStateUseCase = scope.container.resolve(ServiceKey(capture(EtherFiltersStateTypeToken().type), ObserveEnabledEtherFiltersStateUseCase::class.java), variantName = null),
            observeEnabledOfferFiltersStateUseCase = scope.container.resolve(ServiceKey(capture(OfferFiltersStateTypeToken().type), ObserveEnabledOfferFiltersStateUseCase::class.java), variantName = null),
            gpsStateUseCase = scope.container.resolve(ServiceKey(capture(ContextCheckerTypeToken().type), GpsStateUseCase::class.java), variantName = null),
            deleteOutdatedOrdersUseCase = scope.container.resolve(ServiceKey(capture(ExpiredOrderCleanerTypeToken().type), ExpiredOrderCleaner::class.java), variantName = null),
            firebaseCase = scope.container.resolve(ServiceKey(capture(FirebaseCaseTypeToken().type), FirebaseCase::class.java), variantName = null),
            isDeferredOrdersEnabledUseCase = scope.container.resolve(ServiceKey(capture(DriverConfigFlagTypeToken().type), DriverConfigFlag::class.java), variantName = null),
            getDeferredOrdersUseCase = scope.container.resolve(ServiceKey(capture(DeferredOrdersPagerTypeToken().type), DeferredOrdersPager::class.java), variantName = null),
            getSectorsUseCase = scope.container.resolve(ServiceKey(capture(SectorsListProviderTypeToken().type), SectorsListProvider::class.java), variantName = null),
            evrivelAnalyticsSection = scope.container.resolve(ServiceKey(capture(EtherTrackingServiceTypeToken().type), TrackingService::class.java), variantName = null),
            shouldRestrictScreenCaptureUseCase = scope.container.resolve(ServiceKey(capture(VehicleTypeKey().type), FirebaseFeatureChecker::class.java), variantName = null),
            isNeedToShowNewEtherOnboardingUseCase = scope.container.resolve(ServiceKey(capture(CurrencyTypeKey().type), IsNeedToShowNewEtherOnboardingUseCase::class.java), variantName = null),
            localDataProvider = scope.container.resolve(ServiceKey(capture(ProfileTwoTypeKey().type), SettingsStore::class.java), variantName = null),
            getBroadcastFiltersUseCase = scope.container.resolve(ServiceKey(capture(PaymentMethodType().type), GetBroadcastFiltersUseCase::class.java), variantName = null),
            getFilteredRestrictionsUseCase = scope.container.resolve(ServiceKey(capture(DriverLicenseType().type), GetFilteredRestrictionsUseCase::class.java), variantName = null),
            getRestrictedFeaturesUseCase = scope.container.resolve(ServiceKey(capture(ReceiptType().type), GetDriverRestrictionsUseCase::class.java), variantName = null),
            getRegionStringResUseCase = scope.container.resolve(ServiceKey(capture(CommissionTypeToken().type), GetRegionStringResUseCase::class.java), variantName = null),
            isShowEtherProductTypeUseCase = scope.container.resolve(ServiceKey(capture(TariffTypeToken().type), IsEtherProductTypeUpdateAvailableUseCase::class.java), variantName = null),
        )
    }
}
