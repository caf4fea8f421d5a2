/*
 * Named o_2 subclass that fixes TrackingService as its generic superclass type argument.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TypeTokenPiB : o_2<TrackingService>()
