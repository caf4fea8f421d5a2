/*
 * One of several o_2<TrackingService> subclasses, alongside LoggerTokenType2 and
 * TrackingServiceToken.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class LoggerTokenType : o_2<TrackingService>()
