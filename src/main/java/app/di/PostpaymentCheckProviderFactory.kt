/*
 * Builds a PostpaymentCheck from a SettingsStore and a VehicleApi2, each of which it gets through
 * scope.c().d.
 */
package app.di

import app.driver2.DriverApi.VehicleApi2
import app.eligibility.PostpaymentCheck
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2

class PostpaymentCheckProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Positional arguments are evaluated left to right, so the SettingsStore is obtained
        // before the VehicleApi2.
        return PostpaymentCheck(scope.c().d(
            d_2(
                r_2.d(PostpaymentCheckSettingsStoreToken().a()),
                SettingsStore::class.java
            ), null
        ), scope.c().d(
            d_2(
                r_2.d(PostpaymentCheckVehicleApiToken().a()),
                VehicleApi2::class.java
            ), null
        ))
    }
}
