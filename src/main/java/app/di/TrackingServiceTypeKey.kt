/*
 * Empty o_2 subclass for TrackingService; an Alt twin shares its type.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TrackingServiceTypeKey : o_2<TrackingService>()
