/*
 * On each call, resolves DriverApi from the given DirectDI and returns the object from its
 * getDriverStatusApi().
 */
package app.courier.di

import app.driver2.DriverApi
import org.kodein.di.DirectDI
import org.kodein.di.instance

object DriverStatusApiProvider : (DirectDI) -> DriverApi.DriverStatusApi {

    override fun invoke(provider: DirectDI): DriverApi.DriverStatusApi {
        return provider.instance<DriverApi>().getDriverStatusApi()
    }
}
