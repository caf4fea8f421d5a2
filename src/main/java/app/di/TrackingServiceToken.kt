/*
 * o_2<TrackingService> subclass; TrackingServiceToken2 repeats the same type argument.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TrackingServiceToken : o_2<TrackingService>()
