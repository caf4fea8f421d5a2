/*
 * On each call, resolves DriverApi from the given DirectDI and returns the OrderAssignmentApi from
 * getOrderAssignmentApi().
 */
package app.courier.di

import app.driver2.DriverApi
import org.kodein.di.DirectDI
import org.kodein.di.instance

object OrderAssignmentApiProvider : (DirectDI) -> DriverApi.OrderAssignmentApi {

    override fun invoke(provider: DirectDI): DriverApi.OrderAssignmentApi {
        return provider.instance<DriverApi>().getOrderAssignmentApi()
    }
}
