package app.di

import app.datasource.DataSourceProvider
import app.driver.DriverGatewayApi
import app.driver.events.DriverListener
import app.error.ErrorMapper
import app.events2.EventListener
import app.callbacks2.CalraVel
import app.platform.DeviceInfoProvider
import app.platform.TimeProvider
import driver.data.DriverDataSource
import firebase.FirebaseCase
import app.settings.SettingsStore

/**
 * Builds DataSourceProvider from the settings store, DriverGatewayApi, driver data source, error
 * mapper, default and IO dispatchers, time provider, listeners, CalraVel, device info and
 * FirebaseCase. Arguments are passed by name, so their order carries no meaning.
 */
val RepositoryModule: Module = providerModule {
    singleton { DataSourceProvider(
        settingsDataSource = findNamed<SettingsStoreToken, SettingsStore>(),
        driverApi= findNamed<DriverGatewayApiToken, DriverGatewayApi> (),
        driverDataSource = findNamed<DriverDataSourceToken, DriverDataSource>(),
        errorMapper = findNamed<DataSourceErrorMapperToken, ErrorMapper>(),
        defaultDispatcher = getDefaultDispatcher(),
        ioDispatcher = getIoDispatcher(),
        timeProvider = findNamed<DataSourceTimeProviderToken, TimeProvider>(),
        driverListener = findNamed<DataSourceDriverListenerToken, DriverListener>(),
        eventListener = findNamed<EventListenerToken, EventListener>(),
        profileScreenCallback = findNamed<CalraVelToken, CalraVel>(),
    deviceInfoProvider= findNamed<DeviceInfoProviderToken, DeviceInfoProvider>(),
        firebaseCase = findNamed<FirebaseCaseToken, FirebaseCase>(),
        ) }

}
