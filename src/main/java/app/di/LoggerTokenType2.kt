/*
 * o_2<TrackingService> subclass, distinct from LoggerTokenType despite the same type argument.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class LoggerTokenType2 : o_2<TrackingService>()
