/*
 * Pins CourierOrdersApi as a generic superclass argument for RatingFeatureFactory's lookup.
 */
package app.courier.di

import app.driver2.DriverApi.CourierOrdersApi
import types.TypeReference

class RatingPenaltyTypeToken : TypeReference<CourierOrdersApi>()
