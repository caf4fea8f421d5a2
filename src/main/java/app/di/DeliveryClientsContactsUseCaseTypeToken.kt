/*
 * Subclasses o_2 with DeliveryClientsContactsUseCase, fixing that type in the superclass.
 */
package app.di

import delivery.contacts.DeliveryClientsContactsUseCase
import gh.o_2

class DeliveryClientsContactsUseCaseTypeToken : o_2<DeliveryClientsContactsUseCase>()
