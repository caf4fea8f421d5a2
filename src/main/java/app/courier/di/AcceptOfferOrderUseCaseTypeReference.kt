package app.courier.di

import app.courier.order.AcceptOfferOrderUseCase
import typetoken.TypeReference

/**
 * A named subclass keeps AcceptOfferOrderUseCase available as a runtime type argument.
 */
class AcceptOfferOrderUseCaseTypeReference : TypeReference<AcceptOfferOrderUseCase>()
