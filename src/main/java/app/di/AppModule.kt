package app.di

import app.BuildConfig
import app.country.CountryProvider
import app.bridge.FcmTokenProvider
import app.bridge.PreOrderAlarmScheduler
import app.deeplink.DeepLinkManager
import app.deeplink.DeepLinkProcessor
import analytics.AcmeAnalyticsProvider
import app.driver.events.DriverListener
import app.driver2.DriverApi
import app.driver2.NotificationsView
import app.driver2.TokenProvider
import app.locale.LokaliseManager
import app.logging.DebugLogsRepository
import app.logging.RawLogDebugFormatter
import app.mocklocation.MockLocationLifecycleObserver
import app.network.ConnectivityChecker
import app.notification2.NotificationBus
import app.notification3.Notification2
import app.overlay.DraggableOverlay
import app.platform.BooleanSupplier
import app.platform.DeviceInfoProvider
import app.platform.LocationProvider
import app.platform.TimeProvider
import app.platform.TrackingService
import app.settings.SettingsStore
import app.tcp.core.SocketReader
import app.tcp.core.SocketWriter
import app.ui3.Launcher
import android.app.Application
import ua.com.evrivel.uklondriver.App
import android.content.Context
import android.content.res.Resources
import cardvalidation.CardValidator
import com.google.gson.Gson
import firebase.FirebaseCase
import googlepay.GooglePayProcessor
import googlepay.PaymentProcessor
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import map.SectorMarkerCache
import mocklocation.MockLocationInterceptor
import net.DebugLogSender
import orderpanel.PanelLifecycle
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import phone2.PhoneNumberFormatter
import service.ContextService
import timer.CountDownController
import timer.DeliveryIdleTimer
import timer.IdleTimer
import timer.SimpleCountdownTimer
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.gson.GsonProvider
import app.interceptors.ClientHeadersInterceptor
import app.launcher.LauncherAliasManager
import app.storage.InMemoryKeyValueStore
import app.storage.KeyValueStore
import app.util.AndroidDevicePlatform
import app.util.DevicePlatform
import app.network4.AuthInterceptor
import app.network4.ErrorInterceptor
import app.network4.RegistrationInterceptor
import app.network4.TokenInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.brotli.BrotliInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.subTypes
import org.kodein.di.with
import org.kodein.type.jvmType
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import analytics.EventLogger
import app.background2.NetSubscriberHolder
import app.bridge.AppSettingsAdapter
import app.bridge.ColoredDialogFactory
import app.bridge.ThemeModeHolder
import app.bridge.AppNavigator as BridgeAppNavigator
import app.bridge.LocationProvider as BridgeLocationProvider
import app.callbacks2.CalraVel
import app.events2.EventListener
import app.events3.EventFlowHolder
import app.feedback.UsabillaFeedback
import app.logging.DebugLogsRepositoryImpl
import app.phone.PhoneNumberSource
import app.phone3.PhoneNumberState
import app.platform.ListenerHolder
import app.registration.RegistrationStore
import app.registration.RegistrationStoreImpl
import app.resources.ContextStringProvider
import app.resources.StringProvider
import app.screen.CalraVelImpl
import app.settings.SettingsStoreImpl
import app.urls.GetBaseUrlUseCase
import app.support2.SupportHelper
import app.ui.callbacks.ListenerHolder as UiListenerHolder
import data.local.PermissionStatusChecker
import app.settings.PermissionStatusProvider
import driver.navigation.AppNavigator
import driver.navigation.BannerFactory
import driver.navigation.Toggleable
import app.clear.ClearData
import app.obnora.ChainOfOrdersFilterManager
import app.obnora.ViewStateProvider
import app.usecase2.VehiclesForSelectionCountUseCase
import eh.v_2
import gps.GpsStateUseCase
import app.analytics.GpsReceiveTimeTracker
import app.callbacks.AsyncCallback
import app.usecase2.GetCurrencySymbolByCodeUseCase
import branding.Branding
import chain.ObserveChainOfOrdersStateUseCase
import currency.GetCurrencyCodeUseCase
import driver.idle.StopIdleUseCase
import fensazo.GetGalraNorUseCase
import notifications.CheckNotificationPermissionUseCase
import push.UnsubscribePushUseCase
import overlay.DrawOverlaysPermissionsUseCase
import passkey2.PasskeyManager
import app.platform.PasskeyRepository
import org.kodein.type.generic
import session.AuthRepository
import ua.com.evrivel.core.notification.notifications.Notificator
import usecase.IsWazeAutomaticReturnEnabledUseCase

object AppModule {

    /** The application's container, assembled by [createAppDiModule]. */
    fun buildDiModule(app: App): DI = createAppDiModule(app)

    fun isDevelopmentBuild(): Boolean = isDebugOrQaBuild()

    private fun NoArgBindingDI<*>.ioDispatcher() = getIoDispatcher(this)

    private fun NoArgBindingDI<*>.defaultDispatcher() = getDefaultDispatcher(this)

    object CoroutineScopeBindings : (DI.Builder) -> Unit {
        override fun invoke(builder: DI.Builder) {
            with(builder) {
                // One scope for the whole process, made once when this module is applied; nothing
                // here cancels it. Its parent is a SupervisorJob, so one child that fails with an
                // exception does not cancel the scope or the siblings launched in it.
                bind<CoroutineScope>() with instance(CoroutineScope(SupervisorJob() + Dispatchers.Default))
            }
        }
    }

    /**
     * Dependencies inside each lambda resolve on first retrieval, not here, so the order of
     * modules does not matter. Binding a type a second time without override enabled fails when
     * the container is built.
     */
    object CoreBindings : (DI.Builder) -> Unit {
        override fun invoke(builder: DI.Builder) {
            with(builder) {
                bind<Boolean>(tag = "DEBUG_MODE") with provider { BuildConfig.DEBUG }

                bind<Resources>() with singleton {
                    // Built once from the Application, so every consumer shares the same
                    // Resources.
                    LokaliseManager.createLokaliseResources(instance<Application>())
                }

                bind<SectorMarkerCache>() with singleton { SectorMarkerCache() }

                bind<MockLocationLifecycleObserver>() with singleton {
                    MockLocationLifecycleObserver(instance<MockLocationInterceptor>())
                }

                // Provider, not singleton: each injection gets a new Calendar set to the current
                // time; a singleton would keep the time of its first request.
                bind<Calendar>() with provider { Calendar.getInstance() }
                bind<NotificationBus>() with singleton { NotificationBus.getInstance() }
                bind<PhoneNumberFormatter>() with singleton {
                    ContextService(
                        instance<Context>()
                    )
                }
                bind<DeepLinkProcessor>() with singleton {
                    DeepLinkManager()
                }
                bind<DeviceInfoProvider>() with singleton {
                    AppDataProvider(instance<Context>(), instance(), instance())
                }
                bind<DevicePlatform>() with singleton { AndroidDevicePlatform(instance<Context>()) }
                // Provider: each injection gets a new view.
                bind<NotificationsView>() with provider {
                    PreOrderAlarmScheduler(instance<Context>(), instance(), instance())
                }
                bind<TokenProvider>() with singleton {
                    FcmTokenProvider()
                }
                // Provider: each injection gets a new checker over the injected Context.
                bind<BooleanSupplier>() with provider {
                    ConnectivityChecker(
                        instance<Context>()
                    )
                }
                // The country is kept as the enabled launcher alias.
                bind<CountryProvider>() with singleton {
                    LauncherAliasManager(
                        instance<Context>()
                    )
                }
                // One pair for the whole phone-change flow, which spans several screens.
                bind<KeyValueStore>() with singleton { InMemoryKeyValueStore() }
                bind<Notificator>() with singleton { Notificator(instance<Context>()) }
                // A new payment processor on every request, on the test environment in debug and QA
                // builds.
                bind<PaymentProcessor>() with provider {
                    GooglePayProcessor(isDebugOrQaBuild(), instance<FirebaseCase>())
                }
            }
        }
    }

    object ServiceBindings : (DI.Builder) -> Unit {
        override fun invoke(builder: DI.Builder) {
            with(builder) {
                bind<DebugLogSender>() with singleton {
                    DebugLogSender(instance<DebugLogsRepository>())
                }

                bind<RawLogDebugFormatter>() with singleton {
                    RawLogDebugFormatter(
                        instance<DeviceInfoProvider>(),
                        instance<Gson>(),
                        instance<SettingsStore>(),
                        instance<DriverListener>()
                    )
                }

                bind<DraggableOverlay>() with singleton {
                    DraggableOverlay(instance<Context>())
                }

                bind<CardValidator>() with singleton { CardValidator(instance(), instance()) }

                // Sockets block while writing, so they run on the IO pool rather than Default.
                bind<SocketWriter>() with singleton {
                    SocketWriter(
                        getIoDispatcher(this)
                    )
                }

                // Reads block until data arrives, so they also use the IO pool.
                bind<SocketReader>() with singleton {
                    SocketReader(
                        getIoDispatcher(this)
                    )
                }
                bind<PanelLifecycle>() with singleton {
                    instance<DraggableOverlay>()
                }

                // Provider, so each consumer gets its own timer and no state is shared between
                // them.
                bind<IdleTimer>() with provider {
                    DeliveryIdleTimer(
                        getDefaultDispatcher(this),
                        getMainDispatcher(this),
                        instance<TimeProvider>()
                    )
                }

                bind<CountDownController>() with provider {
                    SimpleCountdownTimer()
                }

                bind<DriverListener>() with singleton {
                    AcmeAnalyticsProvider(getMainDispatcher(this), getIoDispatcher(this), instance(), instance(), instance())
                }

                bind<FirebaseCase>() with singleton {
                    FirebaseCase(
                        getDefaultDispatcher(this),
                        instance<DeviceInfoProvider>(),
                        instance<Gson>(),
                        instance<SettingsStore>(),
                        instance<DriverListener>()
                    )
                }

                // The analytics section that the container's DriverApi created and keeps up to
                // date with the driver's region.
                bind<TrackingService>() with singleton {
                    instance<DriverApi>().getAppDataSource()
                }
            }
        }

        // Shows the received notifications as simple messages.
        internal object NotificationListConsumer :
            (Context, ArrayList<Notification2>) -> Unit {
            override fun invoke(
                context: Context,
                notifications: ArrayList<Notification2>
            ) {
                Launcher.showSimpleMessages(context, notifications)
            }
        }
    }

    /**
     * The Default pool is returned on every call, whatever binding asks for it.
     */
    @JvmStatic
    fun getDefaultDispatcher(provider: NoArgBindingDI<*>): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @JvmStatic
    fun getIoDispatcher(provider: NoArgBindingDI<*>): CoroutineDispatcher {
        // The IO pool is returned on every call, for blocking work.
        return Dispatchers.IO
    }

    @JvmStatic
    fun getMainDispatcher(provider: NoArgBindingDI<*>): CoroutineDispatcher {
        // The Main dispatcher is returned on every call and is only available where the Android
        // main looper is present.
        return Dispatchers.Main
    }


    /**
     * This is a single shared instance, and it is the factory the delegate lookup skips past.
     */
    private val holder = NullableResponseConverterFactory()

    /**
     * The delegate keeps one DataStore per file for the process. Opening a second one on the same
     * file fails.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")

    /**
     * Network
     */
    val networkModule: DI.Builder.() -> Unit = {
        bind<Gson>() with singleton {
            GsonProvider.gson
        }

        bind<GsonConverterFactory>() with singleton {
            GsonConverterFactory.create(instance<Gson>())
        }

        bind<RxJava2CallAdapterFactory>() with singleton {
            RxJava2CallAdapterFactory.create()
        }

        // Interceptor implementations, looked up by their concrete class
        val interceptors: Map<Type, Singleton<Any, out Interceptor>> = mapOf(
            ClientHeadersInterceptor::class.java to singleton { ClientHeadersInterceptor(getIoDispatcher(this), instance(), instance()) },
            ErrorInterceptor::class.java to singleton {
                ErrorInterceptor(getIoDispatcher(this), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance())
            },
            AuthInterceptor::class.java to singleton { AuthInterceptor() },
            RegistrationInterceptor::class.java to singleton { RegistrationInterceptor(getIoDispatcher(this), instance(), instance()) },
            TokenInterceptor::class.java to singleton { TokenInterceptor() },
        )

        bind<Interceptor>().subTypes() with { type -> interceptors.getValue(type.jvmType) }

        bind<OkHttpClient.Builder>() with provider {
            // This is a provider, so each injection gets a fresh builder. The client singleton
            // uses one and is built once.
            OkHttpClient.Builder()
        }

        bind<OkHttpClient>() with singleton {
            val clientBuilder = instance<OkHttpClient.Builder>()
            if (instance<DeviceInfoProvider>().isDebug()) {
                // Application interceptors run in the order added, so in debug builds this one
                // wraps the header and error interceptors.
                clientBuilder.addInterceptor(instance<AuthInterceptor>())

                val logger = HttpLoggingInterceptor()
                logger.level = HttpLoggingInterceptor.Level.BODY
                // Network interceptors only run for requests that reach the network, after all
                // application interceptors.
                clientBuilder.addNetworkInterceptor(logger)

                clientBuilder.addNetworkInterceptor(instance<TokenInterceptor>())
            }

            clientBuilder.addInterceptor(instance<ClientHeadersInterceptor>())
            clientBuilder.addInterceptor(instance<ErrorInterceptor>())

            if (!instance<DeviceInfoProvider>().isDebug()) {
                clientBuilder.addInterceptor(BrotliInterceptor)
            }

            clientBuilder.build()
        }

        bind<GetBaseUrlUseCase>() with singleton { ProviderFactory02()(this) }

        bind<Retrofit>() with singleton {
            Retrofit.Builder()
                // The address of the stored environment, read once when Retrofit is built
                .baseUrl(runBlocking { instance<GetBaseUrlUseCase>().execute() })
                .addConverterFactory(holder)
                .addConverterFactory(instance<GsonConverterFactory>())
                .addCallAdapterFactory(instance<RxJava2CallAdapterFactory>())
                .client(instance<OkHttpClient>())
                .build()
        }
    }

    /**
     * Preferences
     */
    val preferencesModule: DI.Builder.() -> Unit = {
        bind<DataStore<Preferences>>() with singleton {
            val context = instance<Context>()
            context.dataStore
        }
        bind<SharedPreferences>() with singleton {
            val cxt = instance<Context>()
            cxt.getSharedPreferences("EvrivelDriverPreferences", Context.MODE_PRIVATE)
        }
    }

    // Returns null instead of failing on responses with an empty body
    internal class NullableResponseConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit,
        ): NullableResponseBodyConverter? {
            // This never returns null, so no factory registered after this one is asked first for
            // a response body.
            return NullableResponseBodyConverter(retrofit, this, type, annotations)
        }

        fun asFactory(): NullableResponseConverterFactory {
            return this
        }

        class NullableResponseBodyConverter(
            retrofit: Retrofit,
            factory: NullableResponseConverterFactory,
            type: Type,
            annotations: Array<Annotation>,
        ) :
            Converter<ResponseBody, Any> {

            /**
             * Retrofit skips factories up to and including the given one, so the delegate comes
             * from the factories registered after this one.
             */
            private val delegate: Converter<ResponseBody, Any> =
                retrofit.nextResponseBodyConverter(
                    factory.asFactory(), type, annotations
                )

            /**
             * Only a reported length of exactly zero yields null. An unknown length (-1) still
             * goes to the delegate.
             */
            override fun convert(value: ResponseBody): Any? =
                if (value.contentLength() != 0L) delegate.convert(value) else null

        }
    }


    /**
     * Applied to a DI.Builder as a plain function. Binding the same type and tag twice in one
     * container is rejected unless overriding is allowed.
     */
    object RepositoryModule : (DI.Builder) -> Unit {
        override fun invoke(dim: DI.Builder) {
            dim.bind<LocationProvider>() with dim.singleton {
                // Each instance() is resolved by the constructor parameter's type when the
                // singleton is first retrieved. A missing binding fails then, not when the module
                // is applied.
                BridgeLocationProvider(
                    ioDispatcher(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }

            // The location provider reports each fix's receive time to the one tracker.
            dim.bind<AsyncCallback>() with dim.provider { instance<GpsReceiveTimeTracker>() }

            dim.bind<BannerFactory>() with dim.singleton {
                ColoredDialogFactory(instance())
            }

            dim.bind<EventListener>() with dim.singleton {
                EventLogger(instance())
            }

            dim.bind<SupportHelper>() with dim.singleton {
                SupportHelper(instance<Application>())
            }

            dim.bind<CalraVel>() with dim.singleton {
                // The two dispatchers are passed by position, so their order must follow the
                // constructor's parameter order.
                CalraVelImpl(
                    ioDispatcher(),
                    defaultDispatcher(),
                    instance(),
                    instance(),
                    instance()
                )
            }

            dim.bind<Toggleable>() with dim.singleton {
                AppSettingsAdapter()
            }

            dim.bind<AppNavigator>() with dim.singleton {
                BridgeAppNavigator()
            }

            dim.bind<ListenerHolder>() with dim.singleton {
                ThemeModeHolder()
            }

            dim.bind<SettingsStore>() with dim.singleton {
                SettingsStoreImpl(instance<DataStore<Preferences>>())
            }

            dim.bind<StringProvider>() with dim.singleton {
                ContextStringProvider(instance())
            }

            dim.bind<AuthRepository>() with dim.singleton {
                ProviderFactory07()(this) as AuthRepository
            }

            // One manager for the process: it keeps the credential manager it created.
            dim.bind<PasskeyRepository>() with dim.singleton { PasskeyManager(instance()) }

            // One state for every screen: it keeps a scope and replays the last state.
            dim.bind<ViewStateProvider>() with dim.singleton {
                ChainOfOrdersFilterManager(defaultDispatcher(), instance(), instance())
            }

            dim.bind<UsabillaFeedback>() with dim.singleton {
                UsabillaFeedback(instance())
            }

            dim.bind<PermissionStatusProvider>() with dim.singleton {
                PermissionStatusChecker(instance(), instance())
            }

            // This ListenerHolder is a different type from the one bound to ThemeModeHolder, so
            // both bindings coexist without conflict.
            // The driver's background subscriber is the default one.
            dim.bind<UiListenerHolder>() with dim.singleton {
                NetSubscriberHolder(
                    instance("driver")
                )
            }
        }
    }

    object DataModule : (DI.Builder) -> Unit {
        override fun invoke(dim: DI.Builder) {
            // The first four take no dependencies, so they resolve no matter which other modules
            // are applied.
            dim.bind<DebugLogsRepository>() with dim.singleton {
                DebugLogsRepositoryImpl()
            }

            dim.bind<RegistrationStore>() with dim.singleton {
                RegistrationStoreImpl()
            }

            dim.bind<PhoneNumberSource>() with dim.singleton {
                PhoneNumberState()
            }

            dim.bind<EventFlowHolder>() with dim.singleton {
                EventFlowHolder()
            }

            dim.bind<ClearData>() with v_2(
                dim.scope, dim.contextType, dim.explicitContext, generic<ClearData>(), null, true,
                ClearDataUseCaseFactory(),
            )

            dim.bind<VehiclesForSelectionCountUseCase>() with dim.provider {
                VehiclesForSelectionCountUseCase(instance())
            }

            dim.bind<IsWazeAutomaticReturnEnabledUseCase>() with dim.provider {
                IsWazeAutomaticReturnEnabledUseCase(instance())
            }

            dim.bind<GpsStateUseCase>() with dim.provider { GpsStateUseCase(instance()) }

            dim.bind<DrawOverlaysPermissionsUseCase>() with dim.provider {
                DrawOverlaysPermissionsUseCase(instance())
            }

            dim.bind<ObserveChainOfOrdersStateUseCase>() with dim.provider {
                ObserveChainOfOrdersStateUseCase(instance())
            }

            dim.bind<UnsubscribePushUseCase>() with dim.provider { UnsubscribePushUseCase(instance(), instance()) }

            dim.bind<CheckNotificationPermissionUseCase>() with dim.provider {
                CheckNotificationPermissionUseCase(instance())
            }

            dim.bind<GetCurrencyCodeUseCase>() with dim.provider { GetCurrencyCodeUseCase(instance(), instance()) }

            dim.bind<GetCurrencySymbolByCodeUseCase>() with dim.provider {
                GetCurrencySymbolByCodeUseCase(instance())
            }

            dim.bind<StopIdleUseCase>() with dim.provider { StopIdleUseCase(instance(), instance()) }

            dim.bind<GetGalraNorUseCase>() with dim.provider {
                GetGalraNorUseCase(instance(), instance("io"))
            }

            // The screen a flow started from, kept for the screens that follow it.
            dim.bind<Branding>() with dim.singleton { Branding() }
        }
    }
}

fun getIoDispatcher(provider: NoArgBindingDI<*>): CoroutineDispatcher = AppModule.getIoDispatcher(provider)

@JvmName("ioDispatcherOf")
fun NoArgBindingDI<*>.getIoDispatcher(): CoroutineDispatcher = AppModule.getIoDispatcher(this)

@JvmName("mainDispatcherOf")
fun NoArgBindingDI<*>.getMainDispatcher(): CoroutineDispatcher = AppModule.getMainDispatcher(this)
