package app.di

import app.driver.DriverApiGateway
import ua.com.evrivel.uklondriver.data.remote.api.AcceptOrderApi
import ua.com.evrivel.uklondriver.data.remote.api.ActiveOrdersApi
import ua.com.evrivel.uklondriver.data.remote.api.AgreementApi
import ua.com.evrivel.uklondriver.data.remote.api.ArchiveOrderApi
import ua.com.evrivel.uklondriver.data.remote.api.AuthApi
import ua.com.evrivel.uklondriver.data.remote.api.BalanceApi
import ua.com.evrivel.uklondriver.data.remote.api.BonusesApi
import ua.com.evrivel.uklondriver.data.remote.api.ChangeOrderRequestApi
import ua.com.evrivel.uklondriver.data.remote.api.ChatApi
import ua.com.evrivel.uklondriver.data.remote.api.CommissionApi
import ua.com.evrivel.uklondriver.data.remote.api.ConfirmPhoneApi
import ua.com.evrivel.uklondriver.data.remote.api.ContactsApi
import ua.com.evrivel.uklondriver.data.remote.api.CountryCitiesApi
import ua.com.evrivel.uklondriver.data.remote.api.DriverConfigurationApi
import ua.com.evrivel.uklondriver.data.remote.api.DriverStateApi
import ua.com.evrivel.uklondriver.data.remote.api.FiltersApi
import ua.com.evrivel.uklondriver.data.remote.api.GalraNorApi
import ua.com.evrivel.uklondriver.data.remote.api.IdleApi
import ua.com.evrivel.uklondriver.data.remote.api.ImagesApi
import ua.com.evrivel.uklondriver.data.remote.api.KarmaApi
import ua.com.evrivel.uklondriver.data.remote.api.MessageApi
import ua.com.evrivel.uklondriver.data.remote.api.OnboardingApi
import ua.com.evrivel.uklondriver.data.remote.api.OrdersApi
import ua.com.evrivel.uklondriver.data.remote.api.PaymentCardApi
import ua.com.evrivel.uklondriver.data.remote.api.PaymentsApi
import ua.com.evrivel.uklondriver.data.remote.api.ProfileInfoApi
import ua.com.evrivel.uklondriver.data.remote.api.PushNotificationApi
import ua.com.evrivel.uklondriver.data.remote.api.ResetPasswordApi
import ua.com.evrivel.uklondriver.data.remote.api.RiderApi
import ua.com.evrivel.uklondriver.data.remote.api.SectorsApi
import ua.com.evrivel.uklondriver.data.remote.api.SosApi
import ua.com.evrivel.uklondriver.data.remote.api.StatisticsApi
import ua.com.evrivel.uklondriver.data.remote.api.TcpConfigurationApi
import ua.com.evrivel.uklondriver.data.remote.api.TicketsApi
import ua.com.evrivel.uklondriver.data.remote.api.VehicleApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierAcceptOrderApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierArchiveOrderApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierConfigurationApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierContactsApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierDispatchingApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierGalraNorApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierProductsApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierProfileInfoApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierSosApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierStatisticsApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierTcpConfigurationApi
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Every run of this lambda makes 46 lookups, one per gateway parameter. How often it runs depends
 * on the binding it is registered under. Each lookup names its type explicitly and matches its
 * parameter by name, so reordering arguments changes nothing. A type with no binding makes Kodein
 * throw when the gateway is built, not when that API is first used. An API type can therefore only
 * be added here after its binding exists. The trailing comma lets a new
 * argument be appended as a single added line.
 */
internal val driverApiGatewayCreator: NoArgBindingDI<Any>.() -> DriverApiGateway = {
    DriverApiGateway(
        authApi = instance<AuthApi>(),
        paymentsApi = instance<PaymentsApi>(),
        paymentCardApi = instance<PaymentCardApi>(),
        vehicleApi = instance<VehicleApi>(),
        messagesApi = instance<MessageApi>(),
        bonusesApi = instance<BonusesApi>(),
        sectorsApi = instance<SectorsApi>(),
        ordersApi = instance<OrdersApi>(),
        activeOrdersApi = instance<ActiveOrdersApi>(),
        profileInfoApi = instance<ProfileInfoApi>(),
        karmaApi = instance<KarmaApi>(),
        balanceApi = instance<BalanceApi>(),
        filtersApi = instance<FiltersApi>(),
        archiveOrderApi = instance<ArchiveOrderApi>(),
        tcpConfigurationApi = instance<TcpConfigurationApi>(),
        acceptOrderApi = instance<AcceptOrderApi>(),
        sosApi = instance<SosApi>(),
        driverConfigurationApi = instance<DriverConfigurationApi>(),
        contactsApi = instance<ContactsApi>(),
        pushNotificationApi = instance<PushNotificationApi>(),
        idleApi = instance<IdleApi>(),
        changeOrderRequestApi = instance<ChangeOrderRequestApi>(),
        driverStateApi = instance<DriverStateApi>(),
        commissionApi = instance<CommissionApi>(),
        countryCitiesApi = instance<CountryCitiesApi>(),
        chatApi = instance<ChatApi>(),
        ticketsApi = instance<TicketsApi>(),
        confirmPhoneApi = instance<ConfirmPhoneApi>(),
        riderApi = instance<RiderApi>(),
        statisticsApi = instance<StatisticsApi>(),
        resetPasswordApi = instance<ResetPasswordApi>(),
        galraNorApi = instance<GalraNorApi>(),
        imagesApi = instance<ImagesApi>(),
        courierProfileInfoApi = instance<CourierProfileInfoApi>(),
        courierConfigurationApi = instance<CourierConfigurationApi>(),
        courierDispatchingApi = instance<CourierDispatchingApi>(),
        courierTcpConfigurationApi = instance<CourierTcpConfigurationApi>(),
        courierAcceptOrderApi = instance<CourierAcceptOrderApi>(),
        courierArchiveOrderApi = instance<CourierArchiveOrderApi>(),
        courierSosApi = instance<CourierSosApi>(),
        courierProductsApi = instance<CourierProductsApi>(),
        courierContactsApi = instance<CourierContactsApi>(),
        courierGalraNorApi = instance<CourierGalraNorApi>(),
        agreementApi = instance<AgreementApi>(),
        onboardingApi = instance<OnboardingApi>(),
        courierStatisticsApi = instance<CourierStatisticsApi>(),
    )
}
