/*
 * Registers, in a Kodein container builder, one factory binding for each listed nested section
 * type of DriverApi, so consumers can inject a single section instead of the whole DriverApi. The
 * container runs this object while it is being built, but each binding's lambda runs later, only
 * when that section is retrieved. Every lambda first resolves DriverApi from the same container,
 * so DriverApi must be bound there by other code, because this block never binds it.
 */
package app.di

import app.driver2.DriverApi
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

/**
 * Регистрация провайдеров зависимостей в контейнере.
 */
internal object RegistrationBlock : (DI.Builder) -> Unit {
    /**
     * Invoked with the container builder; this object is itself a (DI.Builder) -> Unit, so it can
     * be passed wherever such a builder block is expected. Every factory below hands out the
     * section that the container's DriverApi created, so all users share one instance of each.
     */
    override fun invoke(b: DI.Builder) {
        // Each binding is keyed by the type argument of bind, and each type appears exactly once
        // in this block. To add a binding, add one line with its own type and its DriverApi getter.
        b.bind<DriverApi.PhoneVerificationApi>() with b.provider { instance<DriverApi>().getPhoneVerificationApi() }
        // Because these are provider bindings, Kodein runs the lambda again on every retrieval and
        // caches nothing, so whether two consumers get the same object depends entirely on what
        // the DriverApi getter returns.
        b.bind<DriverApi.PasskeyAuthApi>() with b.provider { instance<DriverApi>().getPasskeyAuthApi() }
        b.bind<DriverApi.DeviceRegistrationApi>() with b.provider { instance<DriverApi>().getDeviceRegistrationApi() }
        // The getters do not share one naming pattern (some have a get prefix, some do not), so
        // when adding a binding, take the exact getter name from DriverApi rather than deriving it
        // from the type name.
        b.bind<DriverApi.PasswordRecoveryApi>() with b.provider { instance<DriverApi>().passwordRecoveryApi() }
        b.bind<DriverApi.DriverProfileState>() with b.provider { instance<DriverApi>().getDriverProfileState() }
        b.bind<DriverApi.DriverStateApi2>() with b.provider { instance<DriverApi>().getDriverStateApi2() }
        b.bind<DriverApi.IdleStatusApi>() with b.provider { instance<DriverApi>().getIdleStatusApi() }
        b.bind<DriverApi.DriverTypeApi>() with b.provider { instance<DriverApi>().getDriverTypeApi() }
        b.bind<DriverApi.CarrierTypeApi>() with b.provider { instance<DriverApi>().getCarrierTypeApi() }
        // The bound type comes from the type argument of bind, and the getter's result must be
        // assignable to it, otherwise the line fails to compile.
        b.bind<DriverApi.OrderApi>() with b.provider { instance<DriverApi>().getOrderApi() }
        b.bind<DriverApi.ChangeOrderRequestApi2>() with b.provider { instance<DriverApi>().getChangeOrderRequestApi2() }
        b.bind<DriverApi.OrderAcceptanceApi>() with b.provider { instance<DriverApi>().orderAcceptanceApi() }
        b.bind<DriverApi.OrderTypeApi>() with b.provider { instance<DriverApi>().getOrderTypeApi() }
        b.bind<DriverApi.OrderRegionApi>() with b.provider { instance<DriverApi>().getOrderRegionApi() }
        b.bind<DriverApi.OrderHistoryApi>() with b.provider { instance<DriverApi>().getOrderHistoryApi() }
        b.bind<DriverApi.DeferredOrdersApi>() with b.provider { instance<DriverApi>().deferredOrdersApi() }
        b.bind<DriverApi.OrderRatingApi>() with b.provider { instance<DriverApi>().getOrderRatingApi() }
        b.bind<DriverApi.OrderFiltersApi>() with b.provider { instance<DriverApi>().orderFiltersApi() }
        // Here the key is ParcelOrderApi but the getter is deliveryApi(); consumers must ask for
        // ParcelOrderApi, since the lookup is by type and not by getter name.
        b.bind<DriverApi.ParcelOrderApi>() with b.provider { instance<DriverApi>().deliveryApi() }
        b.bind<DriverApi.OrderStoreApi>() with b.provider { instance<DriverApi>().getOrderStoreApi() }
        b.bind<DriverApi.SectorsApi2>() with b.provider { instance<DriverApi>().getSectorsApi2() }
        // TrackingService is bound once, by AppModule.ServiceBindings (LocationService).
        b.bind<DriverApi.WalletApi>() with b.provider { instance<DriverApi>().getWalletApi() }
        b.bind<DriverApi.WalletCalculationApi>() with b.provider { instance<DriverApi>().getWalletCalculationApi() }
        b.bind<DriverApi.TransactionsApi>() with b.provider { instance<DriverApi>().getTransactionsApi() }
        b.bind<DriverApi.CountryCitiesApi2>() with b.provider { instance<DriverApi>().countryCitiesApi() }
        // If DriverApi is missing from the container, this block still registers without error,
        // and the not-found failure appears only when one of these sections is first retrieved.
        b.bind<DriverApi.KeyValueStorageApi>() with b.provider { instance<DriverApi>().keyValueStorageApi() }
        b.bind<DriverApi.SessionTimerApi>() with b.provider { instance<DriverApi>().sessionTimerApi() }
        b.bind<DriverApi.AgreementApi2>() with b.provider { instance<DriverApi>().getAgreementApi2() }
        b.bind<DriverApi.VehicleApi2>() with b.provider { instance<DriverApi>().getVehicleApi2() }
        b.bind<DriverApi.VehicleImagesApi>() with b.provider { instance<DriverApi>().getVehicleImagesApi() }
        b.bind<DriverApi.ProfileApi>() with b.provider { instance<DriverApi>().profileApi() }
        b.bind<DriverApi.OnboardingApi2>() with b.provider { instance<DriverApi>().getOnboardingApi2() }
        b.bind<DriverApi.RegionSettingsApi>() with b.provider { instance<DriverApi>().getRegionSettingsApi() }
        // A second binding for a type already listed here makes Kodein reject the container when
        // it is built, unless overriding has been allowed on the builder.
        b.bind<DriverApi.TimeSyncApi>() with b.provider { instance<DriverApi>().getTimeSyncApi() }
        b.bind<DriverApi.CityImageStreamApi>() with b.provider { instance<DriverApi>().getCityImageStreamApi() }
        b.bind<DriverApi.SoundPlayerApi>() with b.provider { instance<DriverApi>().getSoundPlayerApi() }
        b.bind<DriverApi.NotificationsApi>() with b.provider { instance<DriverApi>().notificationsApi() }
        b.bind<DriverApi.CourierMessagesApi>() with b.provider { instance<DriverApi>().courierMessagesApi() }
        b.bind<DriverApi.DeviceTokenApi>() with b.provider { instance<DriverApi>().getDeviceTokenApi() }
        b.bind<DriverApi.SupportApi>() with b.provider { instance<DriverApi>().getSupportApi() }
        b.bind<DriverApi.ReviewsApi>() with b.provider { instance<DriverApi>().getReviewsApi() }
        b.bind<DriverApi.ChatApi2>() with b.provider { instance<DriverApi>().getChatApi2() }
        // ChatApi and ChatApi2 are distinct types, so both bindings coexist and each resolves
        // through its own getter.
        b.bind<DriverApi.ChatApi>() with b.provider { instance<DriverApi>().chatApi() }
        b.bind<DriverApi.ContactResourcesApi>() with b.provider { instance<DriverApi>().contactResourcesApi() }
        b.bind<DriverApi.MessageInboxApi>() with b.provider { instance<DriverApi>().getMessageInboxApi() }
        // NavigatorApi is served by navigationSettingsApi(), another case where the key type and
        // the getter name differ.
        b.bind<DriverApi.NavigatorApi>() with b.provider { instance<DriverApi>().navigationSettingsApi() }
        b.bind<DriverApi.LocationApi>() with b.provider { instance<DriverApi>().getLocationApi() }
        b.bind<DriverApi.DriverEventListener>() with b.provider { instance<DriverApi>().getDriverEventListener() }
        b.bind<DriverApi.EarningsStatisticsApi>() with b.provider { instance<DriverApi>().getEarningsStatisticsApi() }
        b.bind<DriverApi.EmptyApi>() with b.provider { instance<DriverApi>().emptyApi() }
        // The order of the lines does not matter for lookup, because each binding is found by its
        // type alone, so new bindings can go anywhere in this block.
        b.bind<DriverApi.AccountDeletionApi>() with b.provider { instance<DriverApi>().getAccountDeletionApi() }
    }
}
