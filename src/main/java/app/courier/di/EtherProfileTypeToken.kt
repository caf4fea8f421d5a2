/*
 * Pins ActiveOrderApi as a generic superclass argument for EtherFeatureFactory's lookup.
 */
package app.courier.di

import app.driver2.DriverApi.ActiveOrderApi
import types.TypeReference

class EtherProfileTypeToken : TypeReference<ActiveOrderApi>()
