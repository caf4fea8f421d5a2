/*
 * Subclasses o_2 with GetLegacyDeliveryClientsContactsUseCase, fixing the type in the superclass.
 */
package app.di

import delivery.contacts.GetLegacyDeliveryClientsContactsUseCase
import gh.o_2

class GetLegacyDeliveryClientsContactsUseCaseTypeToken : o_2<GetLegacyDeliveryClientsContactsUseCase>()
