/*
 * Type argument is TrackingService; the class itself adds no members.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

public class TrackingServiceToken : o_2<TrackingService>()
