/*
 * Type key capturing TrackingService, like the other DriverRepository keys numbered below seven.
 */
package app.di

import app.platform.TrackingService
import gh.TypeReference

class DriverRepositoryTypeToken5 : TypeReference<TrackingService>()
