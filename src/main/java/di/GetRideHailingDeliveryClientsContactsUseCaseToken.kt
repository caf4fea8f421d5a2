/*
 * Captures GetRideHailingDeliveryClientsContactsUseCase as this TypeReference subclass's fixed
 * type argument.
 */
package di

import types.TypeReference
import app.elvolio.GetRideHailingDeliveryClientsContactsUseCase

class GetRideHailingDeliveryClientsContactsUseCaseToken : TypeReference<GetRideHailingDeliveryClientsContactsUseCase>()
