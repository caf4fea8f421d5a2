/*
 * Records DriverApi.OfferOrderApi for the acceptOrderSection lookup in BindingK0, read through
 * superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenK0A : TypeReference<DriverApi.OfferOrderApi>()
