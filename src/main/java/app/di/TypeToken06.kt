/*
 * Subclasses o_2 with SetDeliveryContactAbAnalyticsUseCase as its type argument; no body.
 */
package app.di

import app.domain.deliverycontact.SetDeliveryContactAbAnalyticsUseCase
import gh.o_2

class TypeToken06 : o_2<SetDeliveryContactAbAnalyticsUseCase>()
