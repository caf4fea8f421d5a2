/*
 * Internal TypeReference for GetNewDeliveryClientsContactsUseCase, preserving the type for
 * lookups.
 */
package app.di

import delivery.contacts.GetNewDeliveryClientsContactsUseCase
import gh.TypeReference

internal class GetNewDeliveryClientsContactsTypeToken : TypeReference<GetNewDeliveryClientsContactsUseCase>()
