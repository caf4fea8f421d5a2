/*
 * One of several TrackingService tokens here; each is a separate class.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class DriverStateTrackingTypeToken : o_2<TrackingService>()
