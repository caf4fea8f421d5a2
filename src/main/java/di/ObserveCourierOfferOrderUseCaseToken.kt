/*
 * TypeReference subclass that pins ObserveCourierOfferOrderUseCase as its type argument for
 * lookups.
 */
package di

import app.courier.usecase.ObserveCourierOfferOrderUseCase
import gh.TypeReference

class ObserveCourierOfferOrderUseCaseToken : TypeReference<ObserveCourierOfferOrderUseCase>()
