package app.datasource

import app.driver.DriverGatewayApi
import app.error.ErrorMapper
import app.settings.SettingsStore
import driver.data.DriverDataSource

/**
 * Services the host supplies to the repositories, under the names DataSourceProvider gives them.
 */
interface HostDependencies {
    fun getDocumentStore(): DriverGatewayApi
    fun getSessionStore(): ErrorMapper
    fun getNavigationController(): DriverDataSource
    val analyticsTracker: SettingsStore
}
