/*
 * Empty o_2 subclass; VehicleBlockedFactory uses it for its TrackingService.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class VehicleBlockedTrackingTypeToken : o_2<TrackingService>()
