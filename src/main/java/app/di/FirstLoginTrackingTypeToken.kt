/*
 * Fixes o_2's type argument to TrackingService and adds no members.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class FirstLoginTrackingTypeToken : o_2<TrackingService>()
