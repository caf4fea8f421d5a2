package app.di

import delivery.contacts.GetNewDeliveryClientsContactsUseCase
import org.kodein.type.TypeReference

/**
 * Internal token keying lookups by GetNewDeliveryClientsContactsUseCase.
 */
internal class GetNewDeliveryClientsContactsTypeToken : TypeReference<GetNewDeliveryClientsContactsUseCase>()
