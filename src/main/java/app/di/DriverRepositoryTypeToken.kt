/*
 * Captures TrackingService, as DriverRepositoryTypeToken2 through 6 also do.
 */
package app.di

import app.platform.TrackingService
import gh.TypeReference

class DriverRepositoryTypeToken : TypeReference<TrackingService>()
