package app.courier.di

import app.courier.order.CourierAcceptOfferOrderUseCase
import typetoken.TypeReference

/**
 * A named subclass keeps CourierAcceptOfferOrderUseCase available as a runtime type argument.
 */
class AcceptOfferOrderUseCaseTypeReference : TypeReference<CourierAcceptOfferOrderUseCase>()
