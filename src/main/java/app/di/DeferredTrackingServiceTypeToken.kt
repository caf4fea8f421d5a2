/*
 * Subclass of o_2 with TrackingService as its type argument.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class DeferredTrackingServiceTypeToken : o_2<TrackingService>()
