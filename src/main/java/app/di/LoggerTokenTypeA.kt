/*
 * o_2<TrackingService> subclass; ApplicationProviderFactory reads its TrackingService with this
 * class's a().
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class LoggerTokenTypeA : o_2<TrackingService>()
