/*
 * Fixes OfferOrdersProvider as a generic superclass argument that stays readable at runtime
 * despite erasure.
 */
package app.courier.di

import app.courier.order.OfferOrdersProvider
import gh.TypeReference

class TypeTokenH2 : TypeReference<OfferOrdersProvider>()
