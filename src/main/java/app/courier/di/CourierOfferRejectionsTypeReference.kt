package app.courier.di

import app.courier.order.CourierOfferRejections
import typetoken.TypeReference

/**
 * Subclassing keeps CourierOfferRejections recoverable at runtime as a generic type argument.
 */
class CourierOfferRejectionsTypeReference : TypeReference<CourierOfferRejections>()
