package app.di

import app.platform.TrackingService
import org.kodein.type.TypeReference

/**
 * AccountFactory uses this for TrackingService. Its token is the same as the others.
 */
class DriverRepositoryTypeToken4 : TypeReference<TrackingService>()
