package app.courier.di

import app.courier.order.CourierRejectOfferOrderUseCase
import types.TypeReference

/**
 * Supplies the CourierRejectOfferOrderUseCase type for the offer view model's lookup.
 */
class EtherOrderTypeToken : TypeReference<CourierRejectOfferOrderUseCase>()
