/*
 * A named subclass keeps TrackingService as its superclass type argument, readable at runtime.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TrackingServiceTypeToken : o_2<TrackingService>()
