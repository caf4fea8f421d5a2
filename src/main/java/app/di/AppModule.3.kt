package app.di

import analytics.EventLogger
import android.app.Application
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
import app.logging.DebugLogsRepository
import app.logging.DebugLogsRepositoryImpl
import app.phone.PhoneNumberSource
import app.phone3.PhoneNumberState
import app.platform.ListenerHolder
import app.platform.LocationProvider
import app.registration.RegistrationStore
import app.registration.RegistrationStoreImpl
import app.resources.StringProvider
import app.screen.CalraVelImpl
import app.settings.SettingsStoreImpl
import app.storage.KeyValueStore
import app.settings.SettingsStore
import app.support2.SupportHelper
import app.ui.callbacks.ListenerHolder as UiListenerHolder
import data.local.PermissionStatusChecker
import driver.navigation.AppNavigator
import driver.navigation.BannerFactory
import driver.navigation.Toggleable
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

object AppModule {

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

            // Key-value storage dedicated to the driver, resolved by its tag below
            dim.bind<KeyValueStore>(tag = "driver") with dim.singleton {
                KeyValueStore(instance())
            }

            dim.bind<SettingsStore>() with dim.singleton {
                // Must use the same "driver" tag as the KeyValueStore binding above. An untagged
                // request would not match that binding.
                SettingsStoreImpl(instance(tag = "driver"))
            }

            dim.bind<StringProvider>() with dim.singleton {
                StringProvider(instance())
            }

            dim.bind<UsabillaFeedback>() with dim.singleton {
                UsabillaFeedback(instance())
            }

            dim.bind<PermissionStatusChecker>() with dim.singleton {
                PermissionStatusChecker(instance())
            }

            // This ListenerHolder is a different type from the one bound to ThemeModeHolder, so
            // both bindings coexist without conflict.
            dim.bind<UiListenerHolder>() with dim.singleton {
                NetSubscriberHolder(
                    instance(),
                    instance()
                )
            }
        }
    }

    object DataModule : (DI.Builder) -> Unit {
        override fun invoke(dim: DI.Builder) {
            // These bindings take no dependencies, so they resolve no matter which other modules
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
        }
    }
}
