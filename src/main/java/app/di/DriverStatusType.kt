/*
 * Empty o_2 subclass for TrackingService, one of several such key classes.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class DriverStatusType : o_2<TrackingService>()
