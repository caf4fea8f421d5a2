/*
 * Records DriverApi.OfferOrderApi for the acceptOrderSection lookup in BindingM0, read via
 * superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenM0A : TypeReference<DriverApi.OfferOrderApi>()
