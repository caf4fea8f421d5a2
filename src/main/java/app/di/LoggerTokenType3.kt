/*
 * Another empty o_2 subclass whose type argument is TrackingService.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class LoggerTokenType3 : o_2<TrackingService>()
