package app.di

import app.platform.TrackingService
import org.kodein.type.TypeReference

/**
 * Another TrackingService key, equal to the other TrackingService tokens.
 */
class DriverRepositoryTypeToken6 : TypeReference<TrackingService>()
