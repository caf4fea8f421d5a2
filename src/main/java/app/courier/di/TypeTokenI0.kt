/*
 * Records DriverApi.OfferOrderApi in the generic superclass for the untagged lookup in BindingI0.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenI0 : TypeReference<DriverApi.OfferOrderApi>()
