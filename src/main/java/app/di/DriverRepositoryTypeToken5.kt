package app.di

import app.platform.TrackingService
import org.kodein.type.TypeReference

/**
 * Another TrackingService key, resolving the same binding as its siblings.
 */
class DriverRepositoryTypeToken5 : TypeReference<TrackingService>()
