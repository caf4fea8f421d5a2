package app.courier.di

import app.courier.order.ObserveCourierOfferOrderRejectionsUseCase
import types.TypeReference

/**
 * Supplies the ObserveCourierOfferOrderRejectionsUseCase type for the offer view model's lookup.
 */
class EtherDocumentTypeToken : TypeReference<ObserveCourierOfferOrderRejectionsUseCase>()
