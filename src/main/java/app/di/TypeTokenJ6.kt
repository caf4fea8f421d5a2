/*
 * Carries TrackingService in its o_2 superclass's retained generic signature.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TypeTokenJ6 : o_2<TrackingService>()
