/*
 * Pins TrackingService as a generic superclass argument for EtherFeatureFactory's lookup.
 */
package app.courier.di

import app.platform.TrackingService
import types.TypeReference

class EtherSettingsTypeToken : TypeReference<TrackingService>()
