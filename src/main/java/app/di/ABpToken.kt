/*
 * Declares an empty o_2 subclass whose type argument is GetDeliveryContactAbAnalyticsUseCase.
 */
package app.di

import app.domain.deliverycontact.GetDeliveryContactAbAnalyticsUseCase
import gh.o_2

internal class GetDeliveryContactAbAnalyticsUseCaseToken :
    o_2<GetDeliveryContactAbAnalyticsUseCase>()
