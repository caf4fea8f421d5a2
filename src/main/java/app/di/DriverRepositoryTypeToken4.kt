/*
 * Captures TrackingService; AccountFactory uses it to resolve its tracking dependency.
 */
package app.di

import app.platform.TrackingService
import gh.TypeReference

class DriverRepositoryTypeToken4 : TypeReference<TrackingService>()
