/*
 * Another TypeReference subclass whose type argument is TrackingService.
 */
package app.di

import app.platform.TrackingService
import types.TypeReference

class DeliveryTrackingServiceTypeToken : TypeReference<TrackingService>()
