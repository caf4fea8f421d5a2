/*
 * Same TrackingService type argument as TrackingServiceTypeKey; only the class differs.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TrackingServiceAltTypeKey : o_2<TrackingService>()
