/*
 * Builds a GetLegacyDeliveryClientsContactsUseCase from two values that provider.c().d returns: a
 * DriverApi.DriverProfileState keyed by DriverProfileStateSecondToken, and a
 * DriverDisabilityTypeUseCase keyed by its own token.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.DriverDisabilityTypeUseCase
import delivery.contacts.GetLegacyDeliveryClientsContactsUseCase
import eh.j
import gh.d_2
import gh.r_2

// Provides: delivery.contacts.GetLegacyDeliveryClientsContactsUseCase -- delivery.contacts.GetLegacyDeliveryClientsContactsUseCase
class GetLegacyDeliveryClientsContactsUseCaseFactory : Function1<j, GetLegacyDeliveryClientsContactsUseCase> {
  override fun invoke(provider: j): GetLegacyDeliveryClientsContactsUseCase {
    // The two lookups run in the written argument order, profile state first, each with null as
    // the second argument, and a new instance results from every invoke.
    return GetLegacyDeliveryClientsContactsUseCase(
      driverConfigurationSection = provider.c().d(
        d_2(
          r_2.d(DriverProfileStateSecondToken().a()),
          DriverApi.DriverProfileState::class.java
        ),
        null
      ),
      getDriverDisabilityTypeUseCase = provider.c().d(
        d_2(
          r_2.d(DriverDisabilityTypeUseCaseToken().a()),
          DriverDisabilityTypeUseCase::class.java
        ),
        null
      )
    )
  }
}
