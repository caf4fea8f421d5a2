/*
 * Same TrackingService type argument as TrackingServiceToken, but a separate class.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TrackingServiceToken2 : o_2<TrackingService>()
