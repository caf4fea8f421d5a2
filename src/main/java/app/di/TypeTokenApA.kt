/*
 * Empty subclass of o_2 whose superclass signature fixes DeliveryClientsContactsUseCase as the
 * argument.
 */
package app.di

import delivery.contacts.DeliveryClientsContactsUseCase
import gh.o_2

class TypeTokenApA : o_2<DeliveryClientsContactsUseCase>()
