/*
 * Pins OfferOrdersProvider as a generic superclass argument for EtherFeatureFactory's lookup.
 */
package app.courier.di

import app.courier.order.OfferOrdersProvider
import types.TypeReference

class EtherTariffTypeToken : TypeReference<OfferOrdersProvider>()
