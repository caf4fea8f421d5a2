/*
 * Another TrackingService token, kept as its own separate class.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class ReportsTrackingTypeKey : o_2<TrackingService>()
