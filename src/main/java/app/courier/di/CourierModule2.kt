/*
 * Registers three bindings tagged "courier". Each one is a ScopedDefinition built from the
 * builder's scope, context type and explicit context, with a TypeKey for the exposed type and a
 * factory lambda. The factories run only when the container calls them, so every dependency is
 * resolved at that point. Each dependency comes through bindSingleton.direct().instance with a key
 * made of a token's superType() and the matching raw class. SessionConnection is served by a
 * TcpSession wired from thirteen values, ConfigAwareComponent by a CourierBackgroundSubscriber,
 * and MessageBatcher by a batcher whose callback is showMessages.
 */
package app.courier.di

import app.courier.navigation.CourierNavigator
import app.courier.usecase.UpdateCourierTcpConfigurationUseCase
import app.driver2.DriverApi
import app.notification3.Notification2
import app.notifications.batching.MessageBatcher
import app.platform.BooleanSupplier
import app.platform.DeviceInfoProvider
import app.platform.LocationSource
import app.platform.TrackingService
import app.session.SessionConnection
import app.tcp.core.SocketReader
import app.tcp.core.SocketWriter
import app.tcp3.TcpSession
import app.ui.callbacks.ConfigAwareComponent
import app.usecase2.GetCarrierUseCase
import android.content.Context
import bindings.ScopedDefinition
import courier.background.CourierBackgroundSubscriber
import container.DiContainer
import driver.data.DriverDataSource
import types.TypeKey
import types.TypeReference
import types.TypeReferences

internal object CourierModule2 {
    fun configure(builder: DiContainer.Builder) {
        // Callers asking for SessionConnection receive this TcpSession; its key uses the private
        // SessionConnectionToken.
        builder.bind("courier", null, ScopedDefinition(
            builder.scope(),
            builder.contextType(),
            builder.explicitContext(),
            TypeKey(TypeReferences.typeToken(SessionConnectionToken().superType()), SessionConnection::class.java),
            null,
            true
        ) { bindSingleton ->
            val mainDispatcher = getMainDispatcher(bindSingleton)
            val ioDispatcher = getIoDispatcher(bindSingleton)
            // Dependencies are resolved in this order; the constructor takes them in a different one.
            val trackingService = bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(TrackingServiceToken().superType()), TrackingService::class.java), null)
            val driverDataSource = bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(DriverDataSourceToken().superType()), DriverDataSource::class.java), null)
            val getCarrierUseCase = bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(GetCarrierUseCaseToken().superType()), GetCarrierUseCase::class.java), null)
            // LocationProviderToken is the token whose type argument is LocationSource.
            val locationProvider = bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(LocationProviderToken().superType()), LocationSource::class.java), null)
            val socketWriter = bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(SocketWriterToken().superType()), SocketWriter::class.java), null)
            val socketReader = bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(SocketReaderToken().superType()), SocketReader::class.java), null)
            val deviceTokenApi = bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(DeviceTokenApiToken().superType()), DriverApi.DeviceTokenApi::class.java), null)
            val navigationApi = bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(NavigationApiToken().superType()), DriverApi.NavigationApi::class.java), null)
            val booleanSupplier = bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(BooleanSupplierToken().superType()), BooleanSupplier::class.java), null)
            val updateCourierTcpConfigurationUseCase = bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(UpdateCourierTcpConfigurationUseCaseToken().superType()), UpdateCourierTcpConfigurationUseCase::class.java), null)
            val deviceInfoProvider = bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(DeviceInfoProviderToken().superType()), DeviceInfoProvider::class.java), null)
            // Arguments are positional and must follow TcpSession's parameter order, not the
            // lookup order: navigationApi, the eighth lookup, is passed twelfth, after
            // booleanSupplier and deviceInfoProvider.
            TcpSession(
                mainDispatcher,
                ioDispatcher,
                trackingService,
                driverDataSource,
                getCarrierUseCase,
                locationProvider,
                socketWriter,
                socketReader,
                deviceTokenApi,
                booleanSupplier,
                deviceInfoProvider,
                navigationApi,
                updateCourierTcpConfigurationUseCase
            )
        })
        // Requests for ConfigAwareComponent get a CourierBackgroundSubscriber built from the
        // Context resolved via ContextBindingToken.
        builder.bind("courier", null, ScopedDefinition(
            builder.scope(),
            builder.contextType(),
            builder.explicitContext(),
            TypeKey(TypeReferences.typeToken(ConfigAwareComponentToken().superType()), ConfigAwareComponent::class.java),
            null,
            true
        ) { bindSingleton ->
            CourierBackgroundSubscriber(
                bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(ContextBindingToken().superType()), Context::class.java), null)
            )
        })
        // MessageBatcher gets its Context through MessageBatcherContextToken rather than
        // ContextBindingToken, plus showMessages as a function reference.
        builder.bind("courier", null, ScopedDefinition(
            builder.scope(),
            builder.contextType(),
            builder.explicitContext(),
            TypeKey(TypeReferences.typeToken(MessageBatcherToken().superType()), MessageBatcher::class.java),
            null,
            true
        ) { bindSingleton ->
            MessageBatcher(
                bindSingleton.direct().instance(TypeKey(TypeReferences.typeToken(MessageBatcherContextToken().superType()), Context::class.java), null),
                CourierModule2::showMessages
            )
        })
    }

    /**
     * Private token for the SessionConnection key; the two below serve the ConfigAwareComponent
     * and MessageBatcher keys.
     */
    private class SessionConnectionToken : TypeReference<SessionConnection>()

    private class ConfigAwareComponentToken : TypeReference<ConfigAwareComponent>()

    private class MessageBatcherToken : TypeReference<MessageBatcher>()

    /**
     * Hands the Context and the list of Notification2 unchanged to
     * CourierNavigator.showSimpleMessages; its signature is what lets it stand as the
     * MessageBatcher callback.
     */
    private fun showMessages(context: Context, messages: ArrayList<Notification2>) {
        CourierNavigator.showSimpleMessages(context, messages)
    }
}
