/*
 * Type token capturing TrackingService, also captured by TypeTokenWd, Wk and Wp.
 */
package app.di

import app.platform.TrackingService
import typetoken.TypeReference

class TypeTokenWc : TypeReference<TrackingService>()
