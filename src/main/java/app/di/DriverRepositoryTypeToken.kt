package app.di

import app.platform.TrackingService
import org.kodein.type.TypeReference

/**
 * Every TypeReference of TrackingService gives this same token and binding.
 */
class DriverRepositoryTypeToken : TypeReference<TrackingService>()
