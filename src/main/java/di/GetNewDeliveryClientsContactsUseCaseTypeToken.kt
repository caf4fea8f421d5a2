/*
 * Subclasses o_2 with GetNewDeliveryClientsContactsUseCase fixed as its type argument.
 */
package di

import delivery.contacts.GetNewDeliveryClientsContactsUseCase
import gh.o_2

class GetNewDeliveryClientsContactsUseCaseTypeToken : o_2<GetNewDeliveryClientsContactsUseCase>()
