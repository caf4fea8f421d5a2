/*
 * Subclasses o_2 with TrackingService; Provider20 passes its a() to r_2.d.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TypeToken39 : o_2<TrackingService>()
