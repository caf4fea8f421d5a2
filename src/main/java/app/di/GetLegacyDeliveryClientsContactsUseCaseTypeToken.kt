/*
 * Concrete TypeReference subclass pinning GetLegacyDeliveryClientsContactsUseCase as the type
 * argument.
 */
package app.di

import delivery.contacts.GetLegacyDeliveryClientsContactsUseCase
import types.TypeReference

class GetLegacyDeliveryClientsContactsUseCaseTypeToken  : TypeReference<GetLegacyDeliveryClientsContactsUseCase>()
