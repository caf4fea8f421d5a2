/*
 * Typed to CourierOrderOfferHandler; ApiServicesModule resolves courierOrderOfferHandler with it.
 */
package app.di

import app.delivery.mapping.CourierOrderOfferHandler
import gh.TypeReference

class CourierDispatchingSourceToken : TypeReference<CourierOrderOfferHandler>()
