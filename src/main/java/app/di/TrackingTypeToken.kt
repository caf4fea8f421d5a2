/*
 * For TrackingService; TrackingServiceTypeToken is a separate class, same type argument.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TrackingTypeToken : o_2<TrackingService>()
