/*
 * Fixes o_2's type argument to TrackingService; declares no members.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TrackingServiceTypeToken2 : o_2<TrackingService>()
