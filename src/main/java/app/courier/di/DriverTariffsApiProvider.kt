/*
 * On each call, resolves DriverApi from the given DirectDI and returns the object from its
 * getDriverTariffsApi().
 */
package app.courier.di

import app.driver2.DriverApi
import org.kodein.di.DirectDI
import org.kodein.di.instance

object DriverTariffsApiProvider : (DirectDI) -> DriverApi.DriverTariffsApi {

    override fun invoke(provider: DirectDI): DriverApi.DriverTariffsApi {
        return provider.instance<DriverApi>().getDriverTariffsApi()
    }
}
