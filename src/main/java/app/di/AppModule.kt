/*
 * Assembles the application's Kodein dependency container. Binding groups live in AppModule as
 * function objects over DI.Builder and as builder lambdas. Each group is passed with a label to
 * c_2.h_2, and createAppDiModule hands those results, two modules built from the app and the
 * courier feature to b inside c_2.d. It then adds the socket, session, order panel, marker, mock
 * location and timer bindings with the e(...).a(v_2(...)) pattern. Types from different groups
 * depend on one another at resolution time; for example, FirebaseCase needs SettingsStore, which
 * needs the DataStore from preferencesModule. A singleton lambda runs once, on first request, and
 * a provider lambda runs on every request.
 */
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
import app.platform.LocationSource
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
import app.bridge.AppNavigatorImpl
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
import driver.navigation.ToggleStore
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
import app.context.createModule
import app.courier.di.createCourierFeature
import app.notifications.batching.MessageBatcher
import app.platform.SoundPlayer
import app.session.BaseSessionConnection
import app.ui.callbacks.ConfigAwareComponent
import app.session.SessionConnection
import app.session.SessionManagerProvider
import bh.c_2
import container.DiContainer
import org.kodein.di.LazyDI
import gh.d_2
import gh.r_2
import map.MarkerLabelFactory
import orderpanel.OrderPanel
import orderpanel.OrderStateView
import timer.TimerController

object AppModule {

    /** The application's container, assembled by [createAppDiModule]. */
    fun buildDiModule(app: App): DI = createAppDiModule(app)

    /**
     * Calls the same function that the PaymentProcessor binding passes to GooglePayProcessor, so
     * this flag and the payment environment agree.
     */
    fun isDevelopmentBuild(): Boolean = isDebugOrQaBuild()

    /**
     * Short forms for the binding lambdas in RepositoryModule, where the receiver is the binding
     * context; the receiver is passed on, but the dispatcher returned does not depend on it.
     */
    private fun NoArgBindingDI<*>.ioDispatcher() = getIoDispatcher(this)

    private fun NoArgBindingDI<*>.defaultDispatcher() = getDefaultDispatcher(this)

    /**
     * Being a function object, it is applied as CoroutineScopeBindings(builder);
     * coroutineScopesScope does exactly that.
     */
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
     * Platform-level bindings. Most are singletons, built on first request and then shared.
     * Calendar, NotificationsView, BooleanSupplier, PaymentProcessor and the DEBUG_MODE flag are
     * providers, so their lambdas run again on each request.
     */
    object CoreBindings : (DI.Builder) -> Unit {
        override fun invoke(builder: DI.Builder) {
            with(builder) {
                // Tagged, so only a request for Boolean with tag DEBUG_MODE reaches it; an
                // untagged Boolean request is a different key. BuildConfig.DEBUG is a compile-time
                // constant, so every request yields the same value.
                bind<Boolean>(tag = "DEBUG_MODE") with provider { BuildConfig.DEBUG }

                // Built once from the Application through LokaliseManager on first request, and
                // every consumer that injects Resources then shares that one object.
                bind<Resources>() with singleton {
                    LokaliseManager.createLokaliseResources(instance<Application>())
                }

                bind<SectorMarkerCache>() with singleton { SectorMarkerCache() }

                // MockLocationInterceptor is bound near the end of createAppDiModule, not in this
                // group; this works because the lambda runs only when the observer is first
                // requested, after all bindings are registered.
                bind<MockLocationLifecycleObserver>() with singleton {
                    MockLocationLifecycleObserver(instance<MockLocationInterceptor>())
                }

                // A provider, so each request gets a fresh Calendar set to the moment of the
                // request; a singleton would freeze the first retrieval's time and share one
                // mutable object.
                bind<Calendar>() with provider { Calendar.getInstance() }
                // The binding keeps whatever getInstance returns on the first request and hands
                // that same object to every later consumer.
                bind<NotificationBus>() with singleton { NotificationBus.getInstance() }
                bind<PhoneNumberFormatter>() with singleton {
                    ContextService(
                        instance<Context>()
                    )
                }
                bind<DeepLinkProcessor>() with singleton {
                    DeepLinkManager()
                }
                // The two untyped instance() calls are resolved from AppDataProvider's constructor
                // parameter types. This provider's isDebug decides which interceptors
                // networkModule adds to the OkHttp client.
                bind<DeviceInfoProvider>() with singleton {
                    AppDataProvider(instance<Context>(), instance(), instance())
                }
                bind<DevicePlatform>() with singleton { AndroidDevicePlatform(instance<Context>()) }
                // A provider: each request builds a new PreOrderAlarmScheduler, so consumers do
                // not share any state it holds.
                bind<NotificationsView>() with provider {
                    PreOrderAlarmScheduler(instance<Context>(), instance(), instance())
                }
                bind<TokenProvider>() with singleton {
                    FcmTokenProvider()
                }
                // Also a provider, so each consumer receives its own ConnectivityChecker on the
                // application Context.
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
                    // isDebugOrQaBuild is evaluated again on each request because this is a
                    // provider, while the FirebaseCase passed in is a singleton shared by all
                    // processors.
                    GooglePayProcessor(isDebugOrQaBuild(), instance<FirebaseCase>())
                }
            }
        }
    }

    /**
     * Bindings for logging, overlay, sockets, timers and analytics. RawLogDebugFormatter and
     * FirebaseCase both receive the same DriverListener singleton. That AcmeAnalyticsProvider is
     * built when the first of them is requested.
     */
    object ServiceBindings : (DI.Builder) -> Unit {
        override fun invoke(builder: DI.Builder) {
            with(builder) {
                // DebugLogsRepository comes from DataModule, so usecasesScope must be imported
                // into the container for this binding to resolve.
                bind<DebugLogSender>() with singleton {
                    DebugLogSender(instance<DebugLogsRepository>())
                }

                // SettingsStore is the RepositoryModule singleton over the preferences DataStore,
                // so this formatter reads the same settings object as the rest of the app.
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

                // The writer and the reader are separate singletons, each given Dispatchers.IO, so
                // there is one of each per container.
                bind<SocketWriter>() with singleton {
                    SocketWriter(
                        getIoDispatcher(this)
                    )
                }

                bind<SocketReader>() with singleton {
                    SocketReader(
                        getIoDispatcher(this)
                    )
                }
                // No new object here: PanelLifecycle resolves to the DraggableOverlay singleton,
                // so both keys return the same instance. It is created once, on whichever key is
                // requested first.
                bind<PanelLifecycle>() with singleton {
                    instance<DraggableOverlay>()
                }

                // A provider, so every consumer gets its own idle timer built on the default and
                // main dispatchers. TimeProvider is bound at the end of createAppDiModule.
                bind<IdleTimer>() with provider {
                    DeliveryIdleTimer(
                        getDefaultDispatcher(this),
                        getMainDispatcher(this),
                        instance<TimeProvider>()
                    )
                }

                // Also a new timer on each request, so countdowns held by different consumers do
                // not interfere.
                bind<CountDownController>() with provider {
                    SimpleCountdownTimer()
                }

                bind<DriverListener>() with singleton {
                    // The main and IO dispatchers are passed explicitly; the three remaining
                    // arguments are inferred from the constructor's parameter types.
                    AcmeAnalyticsProvider(getMainDispatcher(this), getIoDispatcher(this), instance(), instance(), instance())
                }

                // Takes the same four collaborators as RawLogDebugFormatter, plus the default
                // dispatcher. Every PaymentProcessor built by CoreBindings receives this one
                // object.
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
                    // Being a singleton, this keeps the first result of getAppDataSource for the
                    // life of the container; later calls to that method on the API are not
                    // consulted.
                    instance<DriverApi>().getAppDataSource()
                }
            }
        }

        // Shows the received notifications as simple messages.
        internal object NotificationListConsumer :
            (Context, ArrayList<Notification2>) -> Unit {
            /**
             * Matches the function type (Context, ArrayList<Notification2>) -> Unit, so it fits
             * wherever such a callback is expected. It keeps no state and forwards both arguments
             * unchanged.
             */
            override fun invoke(
                context: Context,
                notifications: ArrayList<Notification2>
            ) {
                Launcher.showSimpleMessages(context, notifications)
            }
        }
    }

    @JvmStatic
    fun getDefaultDispatcher(provider: NoArgBindingDI<*>): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @JvmStatic
    fun getIoDispatcher(provider: NoArgBindingDI<*>): CoroutineDispatcher {
        return Dispatchers.IO
    }

    /**
     * Dispatchers.Main is resolved lazily when first used, and using it fails where no main
     * dispatcher is installed, such as a plain JVM unit test.
     */
    @JvmStatic
    fun getMainDispatcher(provider: NoArgBindingDI<*>): CoroutineDispatcher {
        return Dispatchers.Main
    }


    /**
     * Added to Retrofit ahead of the Gson factory; this one instance serves the single Retrofit
     * singleton.
     */
    private val holder = NullableResponseConverterFactory()

    /**
     * A private member extension, so inside AppModule context.dataStore resolves here rather than
     * to the top-level property of the same name. preferencesDataStore keeps one DataStore per
     * process for the file named preferences, and that file must not be opened by a second
     * DataStore at the same time.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")

    /**
     * Network
     */
    val networkModule: DI.Builder.() -> Unit = {
        bind<Gson>() with singleton {
            // The same Gson object that GsonProvider holds, so the converter factory below and
            // every injected Gson user parse with one configuration.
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
                // Each map value is a singleton binding, giving one instance per concrete
                // interceptor. The subTypes binding below looks the requested class up with
                // getValue, so a request for an Interceptor subclass missing from this map throws
                // NoSuchElementException. ErrorInterceptor's arguments after the dispatcher are
                // all inferred from its constructor.
                ErrorInterceptor(getIoDispatcher(this), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance())
            },
            AuthInterceptor::class.java to singleton { AuthInterceptor() },
            RegistrationInterceptor::class.java to singleton { RegistrationInterceptor(getIoDispatcher(this), instance(), instance()) },
            TokenInterceptor::class.java to singleton { TokenInterceptor() },
        )

        bind<Interceptor>().subTypes() with { type -> interceptors.getValue(type.jvmType) }

        bind<OkHttpClient.Builder>() with provider {
            // A provider, so the OkHttpClient singleton starts from an empty builder, and the
            // interceptors added there stay off any builder handed to other consumers.
            OkHttpClient.Builder()
        }

        bind<OkHttpClient>() with singleton {
            // Application interceptors run in the order added, outermost first. The debug chain is
            // Auth, ClientHeaders, Error. Otherwise it is ClientHeaders, Error and then Brotli,
            // which sits innermost next to the network, so ErrorInterceptor sees bodies that are
            // already decompressed.
            val clientBuilder = instance<OkHttpClient.Builder>()
            // isDebug comes from the AppDataProvider bound as DeviceInfoProvider, not from
            // BuildConfig. It is read twice, and the two checks test opposite conditions.
            if (instance<DeviceInfoProvider>().isDebug()) {
                clientBuilder.addInterceptor(instance<AuthInterceptor>())

                // Network interceptors also run in the order added, so the logger comes before
                // TokenInterceptor. It logs the request before TokenInterceptor changes it, and
                // the response after TokenInterceptor has handled it. Level.BODY writes headers
                // and full bodies.
                val logger = HttpLoggingInterceptor()
                logger.level = HttpLoggingInterceptor.Level.BODY
                clientBuilder.addNetworkInterceptor(logger)

                clientBuilder.addNetworkInterceptor(instance<TokenInterceptor>())
            }

            clientBuilder.addInterceptor(instance<ClientHeadersInterceptor>())
            clientBuilder.addInterceptor(instance<ErrorInterceptor>())

            if (!instance<DeviceInfoProvider>().isDebug()) {
                // BrotliInterceptor is an object added directly, not resolved from the container.
                // It takes over compression only when the request carries no Accept-Encoding
                // header of its own.
                clientBuilder.addInterceptor(BrotliInterceptor)
            }

            // The built client is the singleton shared with Retrofit; the builder used to make it
            // is not kept.
            clientBuilder.build()
        }

        bind<GetBaseUrlUseCase>() with singleton { ProviderFactory02()(this) }

        bind<Retrofit>() with singleton {
            // runBlocking holds whichever thread first requests Retrofit until execute returns. As
            // a singleton, this Retrofit keeps that URL, and a later environment change does not
            // reach it. Converter order matters: holder is asked first for every response type and
            // wraps the Gson converter that follows it.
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
            // This resolves to AppModule's private extension, so the file is the one named
            // preferences, not EvrivelDataStorePreferences. SettingsStore in RepositoryModule is
            // built on this object.
            context.dataStore
        }
        bind<SharedPreferences>() with singleton {
            val cxt = instance<Context>()
            // MODE_PRIVATE limits the file to this app. Any code that opens these preferences
            // directly must use the same name, or it opens a different file.
            cxt.getSharedPreferences("EvrivelDriverPreferences", Context.MODE_PRIVATE)
        }
    }

    // Returns null instead of failing on responses with an empty body
    internal class NullableResponseConverterFactory : Converter.Factory() {
        /**
         * Returns a converter for every type, so Retrofit never reaches later factories on its
         * own; the wrapper finds the real converter itself through nextResponseBodyConverter.
         */
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit,
        ): NullableResponseBodyConverter? {
            return NullableResponseBodyConverter(retrofit, this, type, annotations)
        }

        /**
         * Returns the same instance; the converter uses it only as the factory to skip past.
         */
        fun asFactory(): NullableResponseConverterFactory {
            return this
        }

        /**
         * Retrofit caches one converter per service method, so this constructor and its delegate
         * lookup run once per method's return type, not once per call.
         */
        class NullableResponseBodyConverter(
            retrofit: Retrofit,
            factory: NullableResponseConverterFactory,
            type: Type,
            annotations: Array<Annotation>,
        ) :
            Converter<ResponseBody, Any> {

            /**
             * Retrofit searches only the factories registered after factory.asFactory(), which
             * here means the Gson converter. A lookup that did not skip this factory would reach
             * it again, build another wrapper and recurse without end.
             */
            private val delegate: Converter<ResponseBody, Any> =
                retrofit.nextResponseBodyConverter(
                    factory.asFactory(), type, annotations
                )

            /**
             * contentLength is 0 only when the length is known to be empty; an unknown length
             * reports -1 and still goes to the delegate. Example: a 200 response with
             * Content-Length: 0 gives the call a null result, instead of handing Gson an empty
             * stream.
             */
            override fun convert(value: ResponseBody): Any? =
                if (value.contentLength() != 0L) delegate.convert(value) else null

        }
    }


    /**
     * invoke takes the builder as a parameter rather than a receiver, so each binding is written
     * as dim.bind with dim.singleton. Inside each lambda the receiver is the binding context,
     * which is where instance() and the private dispatcher extensions apply.
     */
    object RepositoryModule : (DI.Builder) -> Unit {
        override fun invoke(dim: DI.Builder) {
            dim.bind<LocationSource>() with dim.singleton {
                // The IO dispatcher is passed first; the six instance() arguments are inferred
                // from BridgeLocationProvider's constructor parameter types.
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

            // Receives both the IO and the default dispatcher plus three inferred collaborators,
            // and is built once per container.
            dim.bind<CalraVel>() with dim.singleton {
                CalraVelImpl(
                    ioDispatcher(),
                    defaultDispatcher(),
                    instance(),
                    instance(),
                    instance()
                )
            }

            dim.bind<ToggleStore>() with dim.singleton {
                AppSettingsAdapter()
            }

            dim.bind<AppNavigator>() with dim.singleton {
                AppNavigatorImpl()
            }

            dim.bind<ListenerHolder>() with dim.singleton {
                ThemeModeHolder()
            }

            // Built on the DataStore<Preferences> from preferencesModule. RawLogDebugFormatter and
            // FirebaseCase in ServiceBindings read settings through this singleton.
            dim.bind<SettingsStore>() with dim.singleton {
                SettingsStoreImpl(instance<DataStore<Preferences>>())
            }

            dim.bind<StringProvider>() with dim.singleton {
                ContextStringProvider(instance())
            }

            dim.bind<AuthRepository>() with dim.singleton {
                // The factory's result is cast on first request, so a result that does not
                // implement AuthRepository throws ClassCastException at that moment, not when the
                // container is assembled.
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

            // Both arguments are inferred from PermissionStatusChecker's constructor, and one
            // checker is shared by every consumer.
            dim.bind<PermissionStatusProvider>() with dim.singleton {
                PermissionStatusChecker(instance(), instance())
            }

            // This ListenerHolder is a different type from the one bound to ThemeModeHolder, so
            // both bindings coexist without conflict.
            // The driver's background subscriber is the default one.
            dim.bind<UiListenerHolder>() with dim.singleton {
                // instance("driver") asks for the parameter's type under the driver tag; an
                // untagged binding of that type does not satisfy the request.
                NetSubscriberHolder(
                    instance("driver")
                )
            }
        }
    }

    /**
     * Stores, use cases and Branding. The stores and Branding are singletons, so their state is
     * shared across the app. Each use case is a provider, so every request builds a new use case
     * around dependencies resolved at that moment.
     */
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

            // Bound through v_2 with the builder's own scope, context type and explicit context,
            // rather than through dim.provider or dim.singleton. The generic key and
            // ClearDataUseCaseFactory must change together if the bound type changes.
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
                // The second argument is the binding of its parameter type under the io tag; the
                // first is resolved untagged.
                GetGalraNorUseCase(instance(), instance("io"))
            }

            // The screen a flow started from, kept for the screens that follow it.
            dim.bind<Branding>() with dim.singleton { Branding() }
        }
    }
}

/**
 * A top-level form of AppModule.getIoDispatcher for callers outside the object; it forwards the
 * provider, which is not read, and returns Dispatchers.IO.
 */
fun getIoDispatcher(provider: NoArgBindingDI<*>): CoroutineDispatcher = AppModule.getIoDispatcher(provider)

@JvmName("ioDispatcherOf")
fun NoArgBindingDI<*>.getIoDispatcher(): CoroutineDispatcher = AppModule.getIoDispatcher(this)

/**
 * Kotlin callers write getMainDispatcher() on the binding context, while Java callers see the
 * static method mainDispatcherOf.
 */
@JvmName("mainDispatcherOf")
fun NoArgBindingDI<*>.getMainDispatcher(): CoroutineDispatcher = AppModule.getMainDispatcher(this)

// Extension property to create DataStore
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "EvrivelDataStorePreferences")

// DI modules imported by the application container
private val appScope = c_2.h_2("app") { AppModule.CoreBindings(this) }
/**
 * The label passed to c_2.h_2 does not name the object configured in its block: "providers" runs
 * RepositoryModule, "repository" runs ServiceBindings, and most scopes below mismatch the same way.
 * Search by the call inside the block, not by the label.
 */
private val providersScope =
    c_2.h_2("providers") { AppModule.RepositoryModule(this) }
private val repositoryScope =
    c_2.h_2("repository") { AppModule.ServiceBindings(this) }
private val usecasesScope =
    c_2.h_2("usecases") { AppModule.DataModule(this) }
private val managerScope =
    c_2.h_2("manager") { FeatureBindingsModule.registerFeatureBindings(this) }
private val networkScope =
    c_2.h_2("network") { AppModule.networkModule(this) }
private val apiScope = c_2.h_2("api") { ApiBindings(this) }
private val preferencesScope =
    c_2.h_2("preferences") { AppModule.preferencesModule(this) }
/**
 * Only this block wraps the builder in DiContainer.Builder before handing it on; every other scope
 * passes the builder as it is.
 */
private val presentersScope = c_2.h_2(
    "presenters",
) { ServicesModule(DiContainer.Builder(this)) }
private val viewModelsScope =
    c_2.h_2("view-models") { ScreenBindings.configure(this) }
private val coroutineDispatchersScope =
    c_2.h_2("coroutine-dispatchers") { DispatcherModule.registerDispatchers(this) }
/**
 * Supplies the single process-wide CoroutineScope from CoroutineScopeBindings.
 */
private val coroutineScopesScope =
    c_2.h_2("coroutine-scopes") { AppModule.CoroutineScopeBindings(this) }
private val brarotroScope =
    c_2.h_2("brarotro") { CoreBindingsModule.registerCoreBindings(this) }
private val dataScope =
    c_2.h_2("data") { ModuleRegistration.defineModules(this) }
private val dataSourceSectionsScope = c_2.h_2(
    "data-source-sections",
) { RegistrationBlock(this) }
private val tcpPacketProcessorsScope =
    c_2.h_2("tcp-packet-processors") { BindingsModule(this) }

// Resolves the coroutine dispatcher bound under the "main" tag
private fun bh.o_2.createMainDispatcher(): CoroutineDispatcher {
    // The three helpers differ only in the tag string. Each builds the CoroutineDispatcher key the
    // same way the bindings in createAppDiModule build theirs, then resolves it through d on the
    // result of c().
    return c()
        .d(
            d_2(
                r_2.d(object :
                    gh.o_2<CoroutineDispatcher>() {}.a()),
                CoroutineDispatcher::class.java,
            ),
            "main",
        )
}

// Resolves the coroutine dispatcher bound under the "io" tag
private fun bh.o_2.createIoDispatcher(): CoroutineDispatcher {
    return c()
        .d(
            d_2(
                r_2.d(object :
                    gh.o_2<CoroutineDispatcher>() {}.a()),
                CoroutineDispatcher::class.java,
            ),
            "io",
        )
}

// Resolves the coroutine dispatcher bound under the "default" tag
private fun bh.o_2.createDefaultDispatcher(): CoroutineDispatcher {
    return c()
        .d(
            d_2(
                r_2.d(object :
                    gh.o_2<CoroutineDispatcher>() {}.a()),
                CoroutineDispatcher::class.java,
            ),
            "default",
        )
}

/**
 * A separate instance from AppModule's holder, and the Retrofit binding adds that one, not this.
 */
private val nullableResponseConverterHolder = AppModule.NullableResponseConverterFactory()

// The build type is compared against the debug and QA build types
internal fun isDebugOrQaBuild(): Boolean = "release".equals("debug", ignoreCase = true) ||
    "release".equals("qa", ignoreCase = true)

/**
 * Builds the lazily initialised dependency injection container for the application.
 *
 * The container imports the Android and context modules, the modules declared in this file
 * (network, preferences, repositories, etc.) and the courier feature module, and binds the
 * socket, session, order panel and timer dependencies.
 *
 * @param app The main [App] instance, providing the application context.
 * @return The lazily initialised DI container.
 */
internal fun createAppDiModule(app: App): LazyDI = c_2.d {
    b(ch.e_2.a(app))
    b(createModule(app))
    // The scopes are passed to b in an order that differs from their declaration order;
    // brarotroScope follows repositoryScope here. A private scope declared above reaches the
    // container only through a call in this list, so adding a scope means adding both the
    // declaration and a call here.
    b(appScope)
    // The scope values are top-level properties, built once when this file's class initialises, so
    // repeated calls to createAppDiModule pass the same scope objects.
    b(providersScope)
    b(repositoryScope)
    b(brarotroScope)
    b(usecasesScope)
    b(managerScope)
    b(networkScope)
    b(apiScope)
    b(preferencesScope)
    b(presentersScope)
    b(viewModelsScope)
    b(coroutineDispatchersScope)
    b(coroutineScopesScope)
    b(dataScope)
    b(dataSourceSectionsScope)
    b(tcpPacketProcessorsScope)

    // The courier feature is created anew on each call to createAppDiModule, unlike the scope
    // values above.
    b(createCourierFeature())

    // Every binding below follows one pattern. e receives the key and two further arguments, and
    // then .a receives an entry whose own key repeats the same type. When the bound type changes,
    // change both keys together. The empty anonymous subclass records the type as a generic
    // superclass argument, which stays readable at runtime, whereas a plain type argument would be
    // erased. The sockets, debug log sender, FirebaseCase, panel lifecycle, timers and card
    // validator are bound by AppModule.ServiceBindings.
    // In every v_2 entry in this function, the fifth argument is null and the sixth is true.
    val soundPlayerBinder = e(
        d_2(
            r_2.d(object : gh.o_2<SoundPlayer>() {}.a()),
            SoundPlayer::class.java,
        ),
        null,
        null,
    )
    // SoundAlertControllerProvider supplies SoundPlayer; with no tag, an untagged SoundPlayer
    // request finds it.
    soundPlayerBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<SoundPlayer>() {}.a()),
                SoundPlayer::class.java,
            ),
            null,
            true,
            SoundAlertControllerProvider(),
        ),
    )

    // This binding, SessionConnection and the background subscriber are the only ones whose second
    // argument to e is "driver"; every other binding passes null there.
    val messageBatcherBinder = e(
        d_2(
            r_2.d(object : gh.o_2<MessageBatcher>() {}.a()),
            MessageBatcher::class.java,
        ),
        "driver",
        null,
    )
    // Tagged driver, so a consumer must ask for MessageBatcher with that tag to receive this
    // binding.
    messageBatcherBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<MessageBatcher>() {}.a()),
                MessageBatcher::class.java,
            ),
            null,
            true,
            MessageBatcherProvider(),
        ),
    )

    val baseSessionConnectionBinder = e(
        d_2(
            r_2.d(object : gh.o_2<BaseSessionConnection>() {}.a()),
            BaseSessionConnection::class.java,
        ),
        null,
        null,
    )
    // BaseSessionConnection is untagged, while SessionConnection is bound under driver. They are
    // distinct keys with their own providers: ConnectionManagerProviderFactory here and
    // ServicesProvider below.
    baseSessionConnectionBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<BaseSessionConnection>() {}.a()),
                BaseSessionConnection::class.java,
            ),
            null,
            true,
            ConnectionManagerProviderFactory(),
        ),
    )

    val sessionStoreBinder = e(
        d_2(
            r_2.d(object : gh.o_2<SessionManagerProvider>() {}.a()),
            SessionManagerProvider::class.java,
        ),
        null,
        null,
    )
    // The provider is ConnectionManagerInterfaceProvider although the key is SessionManagerProvider. The key
    // names the bound type, so look here, not for a SessionManagerProvider provider, when tracing where a
    // SessionManagerProvider comes from.
    sessionStoreBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<SessionManagerProvider>() {}.a()),
                SessionManagerProvider::class.java,
            ),
            null,
            true,
            ConnectionManagerInterfaceProvider(),
        ),
    )

    val sessionConnectionBinder = e(
        d_2(
            r_2.d(object : gh.o_2<SessionConnection>() {}.a()),
            SessionConnection::class.java,
        ),
        "driver",
        null,
    )
    // ServicesProvider builds the SessionConnection that is reachable only under the driver tag.
    sessionConnectionBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<SessionConnection>() {}.a()),
                SessionConnection::class.java,
            ),
            null,
            true,
            ServicesProvider(),
        ),
    )

    // The driver's background subscriber, under the same "driver" tag as its session connection.
    e(
        d_2(r_2.d(object : gh.o_2<ConfigAwareComponent>() {}.a()), ConfigAwareComponent::class.java),
        "driver",
        null,
    ).a(
        v_2(
            b(),
            a(),
            h(),
            d_2(r_2.d(object : gh.o_2<ConfigAwareComponent>() {}.a()), ConfigAwareComponent::class.java),
            null,
            true,
            ContextHolderFactory(),
        ),
    )

    val orderStateViewBinder = e(
        d_2(
            r_2.d(object : gh.o_2<OrderStateView>() {}.a()),
            OrderStateView::class.java,
        ),
        null,
        null,
    )
    // FloatingWidgetWindowProvider builds OrderStateView, and OrderOverlayControllerProvider below
    // builds OrderPanel; these are separate keys.
    orderStateViewBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<OrderStateView>() {}.a()),
                OrderStateView::class.java,
            ),
            null,
            true,
            FloatingWidgetWindowProvider(),
        ),
    )

    val orderPanelBinder = e(
        d_2(
            r_2.d(object : gh.o_2<OrderPanel>() {}.a()),
            OrderPanel::class.java,
        ),
        null,
        null,
    )
    orderPanelBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<OrderPanel>() {}.a()),
                OrderPanel::class.java,
            ),
            null,
            true,
            OrderOverlayControllerProvider(),
        ),
    )

    val markerLabelFactoryBinder = e(
        d_2(
            r_2.d(object : gh.o_2<MarkerLabelFactory>() {}.a()),
            MarkerLabelFactory::class.java,
        ),
        null,
        null,
    )
    markerLabelFactoryBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<MarkerLabelFactory>() {}.a()),
                MarkerLabelFactory::class.java,
            ),
            null,
            true,
            MarkerLabelFactoryProvider(),
        ),
    )

    val mockLocationInterceptorBinder = e(
        d_2(
            r_2.d(object : gh.o_2<MockLocationInterceptor>() {}.a()),
            MockLocationInterceptor::class.java,
        ),
        null,
        null,
    )
    // This is the MockLocationInterceptor that the MockLocationLifecycleObserver singleton in
    // CoreBindings receives.
    mockLocationInterceptorBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<MockLocationInterceptor>() {}.a()),
                MockLocationInterceptor::class.java,
            ),
            null,
            true,
            MockLocationInterceptorProvider(),
        ),
    )

    val timerControllerBinder = e(
        d_2(
            r_2.d(object : gh.o_2<TimerController>() {}.a()),
            TimerController::class.java,
        ),
        null,
        null,
    )
    // TimerControllerProvider and TimeProviderProvider are passed as existing objects, not
    // constructed, so the same provider object is reused each time this block runs.
    timerControllerBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<TimerController>() {}.a()),
                TimerController::class.java,
            ),
            null,
            true,
            TimerControllerProvider,
        ),
    )

    val timeProviderBinder = e(
        d_2(
            r_2.d(object : gh.o_2<TimeProvider>() {}.a()),
            TimeProvider::class.java,
        ),
        null,
        null,
    )
    // The TimeProvider bound here is the one DeliveryIdleTimer receives from ServiceBindings.
    timeProviderBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<TimeProvider>() {}.a()),
                TimeProvider::class.java,
            ),
            null,
            true,
            TimeProviderProvider,
        ),
    )
}
