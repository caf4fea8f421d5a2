/*
 * Typed to CourierOfferCancelledHandler; ApiServicesModule resolves courierOfferCancelledHandler
 * with it.
 */
package app.di

import app.delivery.mapping.CourierOfferCancelledHandler
import gh.TypeReference

class CourierSourceToken : TypeReference<CourierOfferCancelledHandler>()
