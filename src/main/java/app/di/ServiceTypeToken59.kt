/*
 * Captures GetDeliveryContactAbAnalyticsUseCase as the superclass type argument, past erasure.
 */
package app.di

import app.domain.deliverycontact.GetDeliveryContactAbAnalyticsUseCase
import types.TypeReference

class ServiceTypeToken59 : TypeReference<GetDeliveryContactAbAnalyticsUseCase>()
