/*
 * TrackingService token for the tracking service lookup in the login binding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.platform.TrackingService

class CourierLoginTrackingServiceRef : TypeReference<TrackingService>()
