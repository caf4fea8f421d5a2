/*
 * On each call, resolves DriverApi from the given DirectDI and hands back what its
 * getBonusesApi2() returns.
 */
package app.courier.di

import app.driver2.DriverApi
import org.kodein.di.DirectDI
import org.kodein.di.instance

object BonusesApi2Provider : (DirectDI) -> DriverApi.BonusesApi2 {

    override fun invoke(provider: DirectDI): DriverApi.BonusesApi2 {
        return provider.instance<DriverApi>().getBonusesApi2()
    }
}
