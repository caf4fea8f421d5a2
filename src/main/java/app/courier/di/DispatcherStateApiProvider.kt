/*
 * On each call, resolves DriverApi from the given DirectDI and returns the DispatcherStateApi
 * produced by miriDorStateApi().
 */
package app.courier.di

import app.driver2.DriverApi
import org.kodein.di.DirectDI
import org.kodein.di.instance

object DispatcherStateApiProvider : (DirectDI) -> DriverApi.DispatcherStateApi {

    override fun invoke(provider: DirectDI): DriverApi.DispatcherStateApi {
        return provider.instance<DriverApi>().miriDorStateApi()
    }
}
