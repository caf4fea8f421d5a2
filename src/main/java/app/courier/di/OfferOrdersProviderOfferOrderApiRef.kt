/*
 * OfferOrderApi token that keys the only lookup in OfferOrdersProviderBinding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class OfferOrdersProviderOfferOrderApiRef : TypeReference<DriverApi.OfferOrderApi>()
