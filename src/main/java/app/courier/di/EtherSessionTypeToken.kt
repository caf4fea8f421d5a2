package app.courier.di

import app.courier.order.CourierAcceptOfferOrderUseCase
import types.TypeReference

/**
 * Supplies the CourierAcceptOfferOrderUseCase type for the offer view model's lookup.
 */
class EtherSessionTypeToken : TypeReference<CourierAcceptOfferOrderUseCase>()
