/*
 * Registers seventeen provider bindings, each mapping a DriverApi interface's TypeKey to a
 * provider object through ProviderDefinition. Unlike the ScopedDefinition bindings in
 * CourierModule2 and StoreModule, these pass only the builder's context type, the key and the
 * provider. There is no scope, explicit context or flag argument, and both leading bind arguments
 * are null. Each key pairs a token's superType() with the raw class of the same DriverApi type, so
 * the two must be changed together.
 */
package app.courier.di

import app.driver2.DriverApi
import bindings.ProviderDefinition
import container.DiContainer
import types.TypeKey
import types.TypeReferences

internal object ProviderModule {
    fun configure(builder: DiContainer.Builder) {
        // The ProfileInfoApi2 key here names the same raw class that ProviderBinding looks up for
        // RetrieveCourierProfileInfoUseCase.
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(ProfileInfoApi2Token().superType()), DriverApi.ProfileInfoApi2::class.java),
            ProfileInfoApi2Provider
        ))
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(DriverStatusApiToken().superType()), DriverApi.DriverStatusApi::class.java),
            DriverStatusApiProvider
        ))
        // CourierModule2's TcpSession factory also looks up DriverApi.NavigationApi, with
        // NavigationApiToken as its token rather than NavigationApiBindingToken.
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(NavigationApiBindingToken().superType()), DriverApi.NavigationApi::class.java),
            NavigationApiProvider
        ))
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(DispatcherStateApiToken().superType()), DriverApi.DispatcherStateApi::class.java),
            DispatcherStateApiProvider
        ))
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(ActiveOrderApiToken().superType()), DriverApi.ActiveOrderApi::class.java),
            ActiveOrderApiProvider
        ))
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(CourierOrdersApiToken().superType()), DriverApi.CourierOrdersApi::class.java),
            CourierOrdersApiProvider
        ))
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(OfferOrderApiToken().superType()), DriverApi.OfferOrderApi::class.java),
            OfferOrderApiProvider
        ))
        // WalletInfoApi is bound here; DriverApi.WalletApi, captured by WalletApiToken, is a
        // different type and gets no binding in this module.
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(WalletInfoApiToken().superType()), DriverApi.WalletInfoApi::class.java),
            WalletInfoApiProvider
        ))
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(DriverTariffsApiToken().superType()), DriverApi.DriverTariffsApi::class.java),
            DriverTariffsApiProvider
        ))
        // From this binding on, every token is a package-level class declared in its own file with
        // the same DriverApi type as its raw class.
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(OrderPageApiToken().superType()), DriverApi.OrderPageApi::class.java),
            OrderPageApiProvider
        ))
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(CourierCareApiToken().superType()), DriverApi.CourierCareApi::class.java),
            CourierCareApiProvider
        ))
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(BonusesApi2Token().superType()), DriverApi.BonusesApi2::class.java),
            BonusesApi2Provider
        ))
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(MessagesApiToken().superType()), DriverApi.MessagesApi::class.java),
            MessagesApiProvider
        ))
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(OrderAssignmentApiToken().superType()), DriverApi.OrderAssignmentApi::class.java),
            OrderAssignmentApiProvider
        ))
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(ProductConditionsApiToken().superType()), DriverApi.ProductConditionsApi::class.java),
            ProductConditionsApiProvider
        ))
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(CityImageApiToken().superType()), DriverApi.CityImageApi::class.java),
            CityImageApiProvider
        ))
        // FleetStatisticsApi is the last registration; adding an API means adding a token, a
        // provider and a bind call in this same form.
        builder.bind(null, null, ProviderDefinition(builder.contextType(),
            TypeKey(TypeReferences.typeToken(FleetStatisticsApiToken().superType()), DriverApi.FleetStatisticsApi::class.java),
            FleetStatisticsApiProvider
        ))
    }
}
