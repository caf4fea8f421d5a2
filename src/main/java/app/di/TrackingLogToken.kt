/*
 * Another o_2<TrackingService> subclass with no members of its own.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TrackingLogToken : o_2<TrackingService>()
