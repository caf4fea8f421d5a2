/*
 * Empty o_2 subclass whose only content is its TrackingService type argument.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class VehicleProductConditionsTrackingTypeKey : o_2<TrackingService>()
