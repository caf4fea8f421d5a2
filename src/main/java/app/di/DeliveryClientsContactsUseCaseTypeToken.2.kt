/*
 * Empty o_2 subclass whose only content is its DeliveryClientsContactsUseCase type argument.
 */
package app.di

import delivery.contacts.DeliveryClientsContactsUseCase
import gh.o_2

class DeliveryClientsContactsUseCaseTypeToken : o_2<DeliveryClientsContactsUseCase>()
