package app.datasource

import app.driver.DriverGatewayApi
import app.error.ErrorMapper
import app.settings.SettingsStore
import driver.data.DriverDataSource

/**
 * Services the host supplies, each exposed as a read-only property.
 */
interface HostDependencies {
    val driverGatewayApi: DriverGatewayApi
    val errorMapper: ErrorMapper
    val navigationEventSource: DriverDataSource
    val settingsStore: SettingsStore
}
