/*
 * Pins TrackingService as a generic superclass argument for ActivitiesFeatureFactory's lookup.
 */
package app.courier.di

import app.platform.TrackingService
import types.TypeReference

class ActivitiesLocationTypeToken : TypeReference<TrackingService>()
