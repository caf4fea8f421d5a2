/*
 * Pins TrackingService as a generic superclass argument for RatingFeatureFactory's lookup.
 */
package app.courier.di

import app.platform.TrackingService
import types.TypeReference

class RatingBuyoutTypeToken : TypeReference<TrackingService>()
