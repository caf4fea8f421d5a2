/*
 * Assembles the app's DriverApi as a DataSourceProvider from twelve container lookups, made
 * through a private get helper instead of Kodein's instance(); two of them are tagged dispatchers.
 */
package app.di

import app.callbacks2.CalraVel
import app.datasource.DataSourceProvider
import app.driver.DriverGatewayApi
import app.driver.events.DriverListener
import app.driver2.DriverApi
import app.error.ErrorMapper
import app.events2.EventListener
import app.platform.DeviceInfoProvider
import app.platform.TimeProvider
import app.settings.SettingsStore
import driver.data.DriverDataSource
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.r_2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Creator of the DriverApi singleton in ModuleRegistration: the [DataSourceProvider] over the
 * container's settings store, REST gateway, TCP data source and error mapper.
 */
internal class DriverApiFactory : (j) -> DriverApi {
    /**
     * Named arguments make the order free; untyped get() calls take T from the parameter, and the
     * "default" and "io" tags must equal the strings DispatcherModule binds dispatchers under.
     */
    override fun invoke(provider: j): DriverApi = DataSourceProvider(
        localDataProvider = provider.get(),
        remoteDataProvider = provider.get(),
        tcpDataProvider = provider.get<DriverDataSource>(),
        errorHandler = provider.get(),
        firebaseCase = provider.get(),
        dispatcher = provider.get<CoroutineDispatcher>("default"),
        ioDispatcher = provider.get<CoroutineDispatcher>("io"),
        timeProvider = provider.get<TimeProvider>(),
        evrivelAnalyticsTracker = provider.get<DriverListener>(),
        firebaseAnalyticsTracker = provider.get<EventListener>(),
        appsFlyerAnalyticsTracker = provider.get<CalraVel>(),
        appDataProvider = provider.get<DeviceInfoProvider>(),
    )

    /**
     * The key is built only from T::class.java, so a generic T's type arguments play no part; tag
     * defaults to null.
     */
    private inline fun <reified T : Any> j.get(tag: Any? = null): T =
        c().d(d_2(r_2.d(T::class.java), T::class.java), tag)
}
