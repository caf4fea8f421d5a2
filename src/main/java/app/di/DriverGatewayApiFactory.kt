package app.di

import app.driver.DriverGatewayApi
import eh.j

/**
 * Creator of the DriverGatewayApi singleton in ModuleRegistration: the REST gateway over the
 * Retrofit APIs, built by [driverApiGatewayCreator].
 */
internal class DriverGatewayApiFactory : (j) -> DriverGatewayApi {
    override fun invoke(provider: j): DriverGatewayApi = driverApiGatewayCreator(provider)
}
