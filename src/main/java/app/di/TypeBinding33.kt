/*
 * Subclassing keeps SetDeliveryContactAbAnalyticsUseCase as TypeReference's type argument at
 * runtime.
 */
package app.di

import app.domain.deliverycontact.SetDeliveryContactAbAnalyticsUseCase
import types.TypeReference

class TypeBinding33 : TypeReference<SetDeliveryContactAbAnalyticsUseCase>() {
}
