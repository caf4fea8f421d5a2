/*
 * Records GetDeliveryContactVariantUseCase in the superclass signature, where erasure cannot drop
 * it.
 */
package app.di

import delivery.contacts.GetDeliveryContactVariantUseCase
import types.TypeReference

class ServiceTypeToken04 : TypeReference<GetDeliveryContactVariantUseCase>()
