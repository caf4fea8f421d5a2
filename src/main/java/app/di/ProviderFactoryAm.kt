/*
 * Builds a GetNewDeliveryClientsContactsUseCase around the single DriverProfileState that the
 * scope yields for the ProviderTokenDc0 key.
 */
package app.di

import app.driver2.DriverApi.DriverProfileState
import delivery.contacts.GetNewDeliveryClientsContactsUseCase
import eh.j
import gh.d_2
import gh.r_2

class ProviderFactoryAm : (j) -> GetNewDeliveryClientsContactsUseCase {
    override fun invoke(scope: j): GetNewDeliveryClientsContactsUseCase {
        // Each dependency is looked up by its type token and raw class.
        val driverApi: DriverProfileState = scope.c().d(
            d_2(
                r_2.d(ProviderTokenDc0().a()), DriverProfileState::class.java
            ), null
        )
        // The profile state is passed to the constructor's driverConfigurationSection parameter.
        return GetNewDeliveryClientsContactsUseCase(driverConfigurationSection = driverApi)
    }
}
