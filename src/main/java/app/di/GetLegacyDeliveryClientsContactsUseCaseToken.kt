/*
 * Subclasses o_2, fixing its type argument to GetLegacyDeliveryClientsContactsUseCase.
 */
package app.di

import delivery.contacts.GetLegacyDeliveryClientsContactsUseCase
import gh.o_2

class GetLegacyDeliveryClientsContactsUseCaseToken : o_2<GetLegacyDeliveryClientsContactsUseCase>()
