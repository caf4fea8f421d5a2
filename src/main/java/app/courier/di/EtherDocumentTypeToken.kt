package app.courier.di

import app.courier.order.CourierOfferRejections
import types.TypeReference

/**
 * Supplies the CourierOfferRejections type for the offer view model's lookup.
 */
class EtherDocumentTypeToken : TypeReference<CourierOfferRejections>()
