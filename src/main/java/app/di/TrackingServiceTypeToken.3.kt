/*
 * Type token capturing TrackingService from the platform package as its argument.
 */
package app.di

import app.platform.TrackingService
import gh.TypeReference

class TrackingServiceTypeToken : TypeReference<TrackingService>()
