/*
 * Carries TrackingService as o_2's type argument, like TypeTokenJ6 and TypeTokenKn.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TypeTokenKk : o_2<TrackingService>()
