/*
 * Captures TrackingService as a superclass type argument for keyed DI lookups.
 */
package app.di

import app.di.types.TypeReference
import app.platform.TrackingService

class DriverInfoTypeToken : TypeReference<TrackingService>()
