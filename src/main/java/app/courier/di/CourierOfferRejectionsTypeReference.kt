package app.courier.di

import app.courier.order.ObserveCourierOfferOrderRejectionsUseCase
import typetoken.TypeReference

/**
 * Subclassing keeps ObserveCourierOfferOrderRejectionsUseCase recoverable at runtime as a generic type argument.
 */
class CourierOfferRejectionsTypeReference : TypeReference<ObserveCourierOfferOrderRejectionsUseCase>()
