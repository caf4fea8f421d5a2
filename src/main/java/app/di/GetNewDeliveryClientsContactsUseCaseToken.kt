/*
 * Subclasses o_2 with type argument GetNewDeliveryClientsContactsUseCase and nothing else.
 */
package app.di

import delivery.contacts.GetNewDeliveryClientsContactsUseCase
import gh.o_2

public class GetNewDeliveryClientsContactsUseCaseToken :
  o_2<GetNewDeliveryClientsContactsUseCase>()
