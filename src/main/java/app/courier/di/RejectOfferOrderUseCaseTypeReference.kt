package app.courier.di

import app.courier.order.RejectOfferOrderUseCase
import typetoken.TypeReference

/**
 * A named subclass preserves RejectOfferOrderUseCase as a generic type argument at runtime.
 */
class RejectOfferOrderUseCaseTypeReference : TypeReference<RejectOfferOrderUseCase>()
