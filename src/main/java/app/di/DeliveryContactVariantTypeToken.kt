/*
 * Captures GetDeliveryContactVariantUseCase as the type argument of TypeReference.
 */
package app.di

import delivery.contacts.GetDeliveryContactVariantUseCase
import typetoken.TypeReference

class DeliveryContactVariantTypeToken : TypeReference<GetDeliveryContactVariantUseCase>()
