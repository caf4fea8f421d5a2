/*
 * Builds a DeliveryClientsContactsUseCase from a j by fetching two values through provider.c().d
 * and handing them to its constructor. The new-contacts use case is passed first and the legacy
 * one second.
 */
package app.di

import delivery.contacts.DeliveryClientsContactsUseCase
import delivery.contacts.GetLegacyDeliveryClientsContactsUseCase
import delivery.contacts.GetNewDeliveryClientsContactsUseCase
import eh.j
import gh.d_2
import gh.r_2

public class ApiClientFactory : (j) -> DeliveryClientsContactsUseCase {
  /**
   * Each d call gets a d_2 built from r_2.d of a freshly created token's a() plus the matching
   * class object, and null as a second argument.
   */
  public override fun invoke(provider: j): DeliveryClientsContactsUseCase =
      DeliveryClientsContactsUseCase(provider.c().d<GetNewDeliveryClientsContactsUseCase>(d_2(r_2.d(GetNewDeliveryClientsContactsUseCaseToken().a()),
      GetNewDeliveryClientsContactsUseCase::class.java), null),
      provider.c().d<GetLegacyDeliveryClientsContactsUseCase>(d_2(r_2.d(GetLegacyDeliveryClientsContactsUseCaseToken().a()),
      GetLegacyDeliveryClientsContactsUseCase::class.java), null))
}
