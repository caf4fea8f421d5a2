package app.di

import app.BuildConfig
import app.country.CountryPreferencesManager
import app.country.CountryProvider
import app.deeplink.DeepLinkProcessor
import app.driver.events.DriverListener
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
import app.platform.LocationService
import app.platform.TimeProvider
import app.platform.TrackingService
import app.settings.SettingsStore
import app.tcp.core.SocketReader
import app.tcp.core.SocketWriter
import app.ui3.Launcher
import app.usecase2.GetCarrierUseCase
import app.usecase2.UpdateTcpConfigurationUseCase
import android.app.Application
import android.content.Context
import android.content.res.Resources
import cardvalidation.CardValidator
import com.google.gson.Gson
import driver.data.DriverDataSource
import firebase.FirebaseCase
import googlepay.GooglePayRepositoryFactory
import googlepay.PaymentProcessor
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import map.SectorMarkerCache
import mocklocation.MockLocationInterceptor
import net.DebugLogSender
import orderpanel.OrderStateView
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

object AppModule {

    object CoroutineScopeBindings : (DI.Builder) -> Unit {
        override fun invoke(builder: DI.Builder) {
            with(builder) {
                // One scope for the whole process, made once when this module is applied; nothing
                // here cancels it. Its parent is a plain Job, so one child that fails with an
                // exception cancels the scope and every sibling launched in it.
                bind<CoroutineScope>() with instance(CoroutineScope(Job() + Dispatchers.Default))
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
                bind<CurrentOrderDeliveryPresenter>() with singleton {
                    CurrentOrderDeliveryPresenter()
                }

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
                    DeepLinkProcessor(instance<Gson>())
                }
                bind<DeviceInfoProvider>() with singleton {
                    SettingsStore(context = instance<Context>())
                }
                // Provider: each injection gets a new view.
                bind<NotificationsView>() with provider {
                    NotificationsView()
                }
                bind<TokenProvider>() with singleton {
                    TokenProvider()
                }
                // Provider: each injection gets a new checker over the injected Context.
                bind<BooleanSupplier>() with provider {
                    ConnectivityChecker(
                        instance<Context>()
                    )
                }
                bind<CountryProvider>() with singleton {
                    CountryPreferencesManager(
                        instance<Context>()
                    )
                }
                // A new payment repository on every request, built from the environment and key
                // compiled into this build.
                bind<PaymentProcessor>() with provider {
                    GooglePayRepositoryFactory.createPaymentRepository(
                        BuildConfig.GOOGLE_PAY_ENVIRONMENT,
                        BuildConfig.GOOGLE_PAY_PUB_KEY
                    )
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

                bind<CardValidator>() with singleton { CardValidator() }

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
                    PanelLifecycle()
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

                bind<FirebaseCase>() with singleton {
                    FirebaseCase(
                        getDefaultDispatcher(this),
                        instance<DeviceInfoProvider>(),
                        instance<Gson>(),
                        instance<SettingsStore>(),
                        instance<DriverListener>()
                    )
                }

                // Singleton that takes the Main dispatcher, so it can only be built where the
                // Android main looper exists.
                bind<TrackingService>() with singleton {
                    LocationService(
                        getDefaultDispatcher(this),
                        getMainDispatcher(this),
                        instance<DeviceInfoProvider>(),
                        instance<TokenProvider>(),
                        instance<DriverDataSource>(),
                        instance<DriverListener>(),
                        instance<LocationProvider>(),
                        instance<DebugLogSender>(),
                        instance<DebugLogsRepository>(),
                        instance<GetCarrierUseCase>(),
                        instance<UpdateTcpConfigurationUseCase>(),
                        instance<OrderStateView>()
                    )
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
    private fun getDefaultDispatcher(provider: NoArgBindingDI<*>): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @JvmStatic
    private fun getIoDispatcher(provider: NoArgBindingDI<*>): CoroutineDispatcher {
        // The IO pool is returned on every call, for blocking work.
        return Dispatchers.IO
    }

    @JvmStatic
    private fun getMainDispatcher(provider: NoArgBindingDI<*>): CoroutineDispatcher {
        // The Main dispatcher is returned on every call and is only available where the Android
        // main looper is present.
        return Dispatchers.Main
    }
}
