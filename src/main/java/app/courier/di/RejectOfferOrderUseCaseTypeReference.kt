package app.courier.di

import app.courier.order.CourierRejectOfferOrderUseCase
import typetoken.TypeReference

/**
 * A named subclass preserves CourierRejectOfferOrderUseCase as a generic type argument at runtime.
 */
class RejectOfferOrderUseCaseTypeReference : TypeReference<CourierRejectOfferOrderUseCase>()
