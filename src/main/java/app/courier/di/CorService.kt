/*
 * An empty subclass of o_2, with TrackingService as its type argument.
 */
package app.courier.di

import app.platform.TrackingService
import gh.o_2

class CorService : o_2<TrackingService>()
