/*
 * Fixes o_2's type argument to TrackingService, one of many TrackingService tokens here.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class RenreZaTrackingTypeToken : o_2<TrackingService>()
