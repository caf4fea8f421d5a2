/*
 * TypeReference subclass that pins GetCourierReplenishmentPaymentMethodsUseCase as its type
 * argument for lookups.
 */
package di

import app.courier.usecase.GetCourierReplenishmentPaymentMethodsUseCase
import gh.TypeReference

class GetCourierReplenishmentPaymentMethodsUseCaseToken : TypeReference<GetCourierReplenishmentPaymentMethodsUseCase>()
