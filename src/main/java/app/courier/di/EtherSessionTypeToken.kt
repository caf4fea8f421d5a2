package app.courier.di

import app.courier.order.AcceptOfferOrderUseCase
import types.TypeReference

/**
 * Supplies the AcceptOfferOrderUseCase type for the offer view model's lookup.
 */
class EtherSessionTypeToken : TypeReference<AcceptOfferOrderUseCase>()
