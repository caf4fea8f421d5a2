/*
 * Builds a new VehicleSectionHolder per invoke, passing the lookup from VehicleApiTypeToken2 and
 * DriverApi.VehicleApi2.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.VehicleSectionHolder
import eh.j
import gh.d_2
import gh.r_2

class VehicleSectionHolderBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return VehicleSectionHolder(
            scope.c().d(d_2(r_2.d(VehicleApiTypeToken2().a()), DriverApi.VehicleApi2::class.java), null)
        )
    }
}
