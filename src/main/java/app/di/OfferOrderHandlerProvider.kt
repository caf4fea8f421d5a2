/*
 * Subclasses TypeReference with OfferOrderHandler so reflection can read the type argument.
 */
package app.di

import app.tcp5.OfferOrderHandler
import gh.TypeReference

class OfferOrderHandlerProvider : TypeReference<OfferOrderHandler>()
