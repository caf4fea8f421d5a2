/*
 * On each call, resolves DriverApi from the given DirectDI and returns the object from its
 * getCityImageApi().
 */
package app.courier.di

import app.driver2.DriverApi
import org.kodein.di.DirectDI
import org.kodein.di.instance

object CityImageApiProvider : (DirectDI) -> DriverApi.CityImageApi {

    override fun invoke(provider: DirectDI): DriverApi.CityImageApi {
        return provider.instance<DriverApi>().getCityImageApi()
    }
}
