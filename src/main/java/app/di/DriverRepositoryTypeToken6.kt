/*
 * Captures TrackingService, the last of six DriverRepository keys that share that type.
 */
package app.di

import app.platform.TrackingService
import gh.TypeReference

class DriverRepositoryTypeToken6 : TypeReference<TrackingService>()
