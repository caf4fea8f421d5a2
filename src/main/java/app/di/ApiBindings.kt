/*
 * Registers thirty-five remote API interfaces with a Kodein DI builder when the object is invoked
 * with that builder, one untagged singleton binding for each. Every binding line has the same
 * shape. A token class's superType is turned into a JVMTypeToken for the API interface and passed,
 * with the interface's Class, to GenericJVMTypeTokenDelegate. That result goes to a Singleton
 * whose creator is the object named last on the line. No API instance is built during
 * registration; creators run only when the built container first resolves each API. Each imported
 * API is bound exactly once, so the order of the lines carries no meaning.
 */
package app.di

import org.kodein.di.DI
import org.kodein.di.bindings.Singleton
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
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

// Registers every remote API as a singleton binding.
internal object ApiBindings : (DI.Builder) -> Unit {

    /**
     * Because ApiBindings implements (DI.Builder) -> Unit, it can be passed wherever a builder
     * block is expected. Calling it twice on one builder would bind every API a second time. Each
     * Bind passes null for the override flag, so whether that throws or replaces the earlier
     * bindings depends on the builder's own override settings.
     */
    override fun invoke(builder: DI.Builder) {
        // Bind gets no tag, so lookups must ask for AuthApi untagged. Singleton takes the
        // builder's current scope, context type and explicit-context flag, then the created type
        // and a null reference maker, which means the default one. sync = true makes concurrent
        // first lookups build the instance under a lock and only once, and AuthApiBinding is the
        // creator. The cast to JVMTypeToken<AuthApi> is unchecked at runtime because generics are
        // erased. The token class and the interface on a line must therefore name the same type,
        // or the binding is keyed under a type other than the one cast.
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(AuthApiToken().superType) as JVMTypeToken<AuthApi>, AuthApi::class.java), null, true, AuthApiBinding))
        // Trace of a lookup: the first instance<PaymentsApi>() on the built container finds this
        // untagged binding by type. It calls PaymentsApiProvider once while holding the
        // singleton's lock and stores the result. Every later PaymentsApi request in the same
        // scope gets that same object back.
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(PaymentsApiToken().superType) as JVMTypeToken<PaymentsApi>, PaymentsApi::class.java), null, true, PaymentsApiProvider))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(PaymentCardApiType().superType) as JVMTypeToken<PaymentCardApi>, PaymentCardApi::class.java), null, true, PaymentCardApiProvider))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(VehicleApiToken().superType) as JVMTypeToken<VehicleApi>, VehicleApi::class.java), null, true, VehicleApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(MessageApiTypeToken().superType) as JVMTypeToken<MessageApi>, MessageApi::class.java), null, true, MessageApiProvider))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(BonusesApiTypeToken().superType) as JVMTypeToken<BonusesApi>, BonusesApi::class.java), null, true, BonusesApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(SectorsApiType().superType) as JVMTypeToken<SectorsApi>, SectorsApi::class.java), null, true, SectorsApiBinding))
        // Bindings are keyed by type, so OrdersApi, ActiveOrdersApi and ArchiveOrderApi are three
        // separate keys. A creator that needs another API from this list can resolve it on demand,
        // because every line here is registered before the container can serve any lookup.
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(OrdersApiType().superType) as JVMTypeToken<OrdersApi>, OrdersApi::class.java), null, true, OrdersApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(ActiveOrdersApiType().superType) as JVMTypeToken<ActiveOrdersApi>, ActiveOrdersApi::class.java), null, true, ActiveOrdersApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(ArchiveOrderApiType().superType) as JVMTypeToken<ArchiveOrderApi>, ArchiveOrderApi::class.java), null, true, ArchiveOrderApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(ProfileInfoApiType().superType) as JVMTypeToken<ProfileInfoApi>, ProfileInfoApi::class.java), null, true, ProfileInfoApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(KarmaApiType().superType) as JVMTypeToken<KarmaApi>, KarmaApi::class.java), null, true, KarmaApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(BalanceApiToken().superType) as JVMTypeToken<BalanceApi>, BalanceApi::class.java), null, true, BalanceApiProvider))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(FiltersApiToken().superType) as JVMTypeToken<FiltersApi>, FiltersApi::class.java), null, true, FiltersApiProvider))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(TcpConfigurationApiToken().superType) as JVMTypeToken<TcpConfigurationApi>, TcpConfigurationApi::class.java), null, true, TcpConfigurationApiProvider))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(AcceptOrderApiToken().superType) as JVMTypeToken<AcceptOrderApi>, AcceptOrderApi::class.java), null, true, AcceptOrderApiProvider))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(SosApiTypeToken().superType) as JVMTypeToken<SosApi>, SosApi::class.java), null, true, SosApiBinding))
        // To add an API, import its interface and supply a token class whose superType is that
        // interface. Then add a line of this shape with its own creator. Reusing another API's
        // token class would key the new binding under the wrong type.
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(DriverConfigurationApiTypeToken().superType) as JVMTypeToken<DriverConfigurationApi>, DriverConfigurationApi::class.java), null, true, DriverConfigurationApiBinding))

        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(ContactsApiType().superType) as JVMTypeToken<ContactsApi>, ContactsApi::class.java), null, true, ContactsApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(PushNotificationApiType().superType) as JVMTypeToken<PushNotificationApi>, PushNotificationApi::class.java), null, true, PushNotificationApiBinding))

        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(IdleApiType().superType) as JVMTypeToken<IdleApi>, IdleApi::class.java), null, true, IdleApiBinding))
        // Without sync = true, two threads making the first lookup at the same moment could each
        // call the creator and briefly hold different instances of the same API.
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(ChangeOrderRequestApiType().superType) as JVMTypeToken<ChangeOrderRequestApi>, ChangeOrderRequestApi::class.java), null, true, ChangeOrderRequestApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(DriverStateApiType().superType) as JVMTypeToken<DriverStateApi>, DriverStateApi::class.java), null, true, DriverStateApiBinding))

        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(CommissionApiType().superType) as JVMTypeToken<CommissionApi>, CommissionApi::class.java), null, true, CommissionApiBinding))

        // Token class names here end in Token, Type or TypeToken, and creators end in Provider or
        // Binding. The suffix has no effect; only the type each token's superType yields and the
        // creator object matter.
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(CountryCitiesApiToken().superType) as JVMTypeToken<CountryCitiesApi>, CountryCitiesApi::class.java), null, true, CountryCitiesApiProvider))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(ChatApiToken().superType) as JVMTypeToken<ChatApi>, ChatApi::class.java), null, true, ChatApiProvider))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(TicketsApiToken().superType) as JVMTypeToken<TicketsApi>, TicketsApi::class.java), null, true, TicketsApiProvider))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(ConfirmPhoneApiToken().superType) as JVMTypeToken<ConfirmPhoneApi>, ConfirmPhoneApi::class.java), null, true, ConfirmPhoneApiProvider))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(RiderApiTypeToken().superType) as JVMTypeToken<RiderApi>, RiderApi::class.java), null, true, RiderApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(StatisticsApiType().superType) as JVMTypeToken<StatisticsApi>, StatisticsApi::class.java), null, true, StatisticsApiBinding))

        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(ResetPasswordApiType().superType) as JVMTypeToken<ResetPasswordApi>, ResetPasswordApi::class.java), null, true, ResetPasswordApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(GalraNorApiType().superType) as JVMTypeToken<GalraNorApi>, GalraNorApi::class.java), null, true, GalraNorApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(ImagesApiType().superType) as JVMTypeToken<ImagesApi>, ImagesApi::class.java), null, true, ImagesApiBinding))
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(AgreementApiType().superType) as JVMTypeToken<AgreementApi>, AgreementApi::class.java), null, true, AgreementApiBinding))
        // An API interface left off this list gets no binding here. An untagged lookup of it fails
        // with Kodein's not-found error unless another module binds it.
        builder.Bind(null, null, Singleton(builder.scope, builder.contextType, builder.explicitContext, GenericJVMTypeTokenDelegate(typeToken(OnboardingApiType().superType) as JVMTypeToken<OnboardingApi>, OnboardingApi::class.java), null, true, OnboardingApiBinding))
    }
}
