/*
 * Empty o_2 subclass carrying SetDeliveryContactAbAnalyticsUseCase as its type argument.
 */
package app.di

import app.domain.deliverycontact.SetDeliveryContactAbAnalyticsUseCase
import gh.o_2

class SetDeliveryContactAbAnalyticsUseCaseTypeToken : o_2<SetDeliveryContactAbAnalyticsUseCase>()
