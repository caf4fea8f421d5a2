/*
 * Typed to OrderOfferRejectedHandler; ApiServicesModule resolves orderOfferRejectedHandler with
 * it.
 */
package app.di

import app.tcp5.OrderOfferRejectedHandler
import gh.TypeReference

class OrderOfferRejectedHandlerToken : TypeReference<OrderOfferRejectedHandler>()
