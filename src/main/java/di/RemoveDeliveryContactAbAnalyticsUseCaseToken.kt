/*
 * Pins RemoveDeliveryContactAbAnalyticsUseCase as the argument of this token's generic superclass.
 */
package di

import types.TypeReference
import app.domain.deliverycontact.RemoveDeliveryContactAbAnalyticsUseCase

class RemoveDeliveryContactAbAnalyticsUseCaseToken : TypeReference<RemoveDeliveryContactAbAnalyticsUseCase>()
