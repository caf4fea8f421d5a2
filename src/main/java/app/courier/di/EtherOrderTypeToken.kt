package app.courier.di

import app.courier.order.RejectOfferOrderUseCase
import types.TypeReference

/**
 * Supplies the RejectOfferOrderUseCase type for the offer view model's lookup.
 */
class EtherOrderTypeToken : TypeReference<RejectOfferOrderUseCase>()
