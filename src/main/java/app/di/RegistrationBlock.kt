package app.di

import app.driver2.DriverApi
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider

/**
 * Регистрация провайдеров зависимостей в контейнере.
 */
internal object RegistrationBlock : (DI.Builder) -> Unit {
    /**
     * Invoked with the container builder; this object is itself a (DI.Builder) -> Unit, so it can
     * be passed wherever such a builder block is expected. Every factory below calls a no-argument
     * constructor and reads nothing from the container, so no binding here depends on another.
     */
    override fun invoke(b: DI.Builder) {
        // Each binding is keyed by the type argument of bind, and each type appears exactly once
        // in this block. To add a binding, add one line with its own type and a no-argument
        // constructor.
        b.bind<DriverApi.PhoneVerificationApi>() with b.provider { DriverApi.PhoneVerificationApi() }
        b.bind<DriverApi.PasskeyAuthApi>() with b.provider { DriverApi.PasskeyAuthApi() }
        b.bind<DriverApi.DeviceRegistrationApi>() with b.provider { DriverApi.DeviceRegistrationApi() }
        b.bind<DriverApi.PasswordRecoveryApi>() with b.provider { DriverApi.PasswordRecoveryApi() }
        b.bind<DriverApi.DriverProfileState>() with b.provider { DriverApi.DriverProfileState() }
        b.bind<DriverApi.DriverStateApi2>() with b.provider { DriverApi.DriverStateApi2() }
        b.bind<DriverApi.IdleStatusApi>() with b.provider { DriverApi.IdleStatusApi() }
        b.bind<DriverApi.DriverTypeApi>() with b.provider { DriverApi.DriverTypeApi() }
        b.bind<DriverApi.CarrierTypeApi>() with b.provider { DriverApi.CarrierTypeApi() }
        b.bind<DriverApi.OrderApi>() with b.provider { DriverApi.OrderApi() }
        b.bind<DriverApi.ChangeOrderRequestApi2>() with b.provider { DriverApi.ChangeOrderRequestApi2() }
        b.bind<DriverApi.OrderAcceptanceApi>() with b.provider { DriverApi.OrderAcceptanceApi() }
        b.bind<DriverApi.OrderTypeApi>() with b.provider { DriverApi.OrderTypeApi() }
        b.bind<DriverApi.OrderRegionApi>() with b.provider { DriverApi.OrderRegionApi() }
        b.bind<DriverApi.OrderHistoryApi>() with b.provider { DriverApi.OrderHistoryApi() }
        b.bind<DriverApi.DeferredOrdersApi>() with b.provider { DriverApi.DeferredOrdersApi() }
        b.bind<DriverApi.OrderRatingApi>() with b.provider { DriverApi.OrderRatingApi() }
        b.bind<DriverApi.OrderFiltersApi>() with b.provider { DriverApi.OrderFiltersApi() }
        b.bind<DriverApi.ParcelOrderApi>() with b.provider { DriverApi.ParcelOrderApi() }
        b.bind<DriverApi.OrderStoreApi>() with b.provider { DriverApi.OrderStoreApi() }
        b.bind<DriverApi.SectorsApi2>() with b.provider { DriverApi.SectorsApi2() }
        // TrackingService is bound once, by AppModule.ServiceBindings (LocationService).
        b.bind<DriverApi.WalletApi>() with b.provider { DriverApi.WalletApi() }
        b.bind<DriverApi.WalletCalculationApi>() with b.provider { DriverApi.WalletCalculationApi() }
        b.bind<DriverApi.TransactionsApi>() with b.provider { DriverApi.TransactionsApi() }
        b.bind<DriverApi.CountryCitiesApi2>() with b.provider { DriverApi.CountryCitiesApi2() }
        b.bind<DriverApi.KeyValueStorageApi>() with b.provider { DriverApi.KeyValueStorageApi() }
        b.bind<DriverApi.SessionTimerApi>() with b.provider { DriverApi.SessionTimerApi() }
        b.bind<DriverApi.AgreementApi2>() with b.provider { DriverApi.AgreementApi2() }
        b.bind<DriverApi.VehicleApi2>() with b.provider { DriverApi.VehicleApi2() }
        b.bind<DriverApi.VehicleImagesApi>() with b.provider { DriverApi.VehicleImagesApi() }
        b.bind<DriverApi.ProfileApi>() with b.provider { DriverApi.ProfileApi() }
        b.bind<DriverApi.OnboardingApi2>() with b.provider { DriverApi.OnboardingApi2() }
        b.bind<DriverApi.RegionSettingsApi>() with b.provider { DriverApi.RegionSettingsApi() }
        b.bind<DriverApi.TimeSyncApi>() with b.provider { DriverApi.TimeSyncApi() }
        b.bind<DriverApi.CityImageStreamApi>() with b.provider { DriverApi.CityImageStreamApi() }
        b.bind<DriverApi.SoundPlayerApi>() with b.provider { DriverApi.SoundPlayerApi() }
        b.bind<DriverApi.NotificationsApi>() with b.provider { DriverApi.NotificationsApi() }
        b.bind<DriverApi.DeviceTokenApi>() with b.provider { DriverApi.DeviceTokenApi() }
        b.bind<DriverApi.SupportApi>() with b.provider { DriverApi.SupportApi() }
        b.bind<DriverApi.ReviewsApi>() with b.provider { DriverApi.ReviewsApi() }
        b.bind<DriverApi.ChatApi2>() with b.provider { DriverApi.ChatApi2() }
        b.bind<DriverApi.ContactResourcesApi>() with b.provider { DriverApi.ContactResourcesApi() }
        b.bind<DriverApi.MessageInboxApi>() with b.provider { DriverApi.MessageInboxApi() }
        b.bind<DriverApi.NavigatorApi>() with b.provider { DriverApi.NavigatorApi() }
        b.bind<DriverApi.LocationApi>() with b.provider { DriverApi.LocationApi() }
        b.bind<DriverApi.RouteApi>() with b.provider { DriverApi.RouteApi() }
        b.bind<DriverApi.DriverEventListener>() with b.provider { DriverApi.DriverEventListener() }
        b.bind<DriverApi.EarningsStatisticsApi>() with b.provider { DriverApi.EarningsStatisticsApi() }
        b.bind<DriverApi.EmptyApi>() with b.provider { DriverApi.EmptyApi() }
        b.bind<DriverApi.AccountDeletionApi>() with b.provider { DriverApi.AccountDeletionApi() }
    }
}
