/*
 * Named o_2 subclass that records GetLegacyDeliveryClientsContactsUseCase as its generic
 * superclass argument.
 */
package app.di

import delivery.contacts.GetLegacyDeliveryClientsContactsUseCase
import gh.o_2

class TypeTokenApC : o_2<GetLegacyDeliveryClientsContactsUseCase>()
