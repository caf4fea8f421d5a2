/*
 * Captures TrackingService, so it selects the same binding as DriverRepositoryTypeToken.
 */
package app.di

import app.platform.TrackingService
import gh.TypeReference

class DriverRepositoryTypeToken2 : TypeReference<TrackingService>()
