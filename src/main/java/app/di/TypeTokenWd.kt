/*
 * Type token for TrackingService, a separate class from TypeTokenWc, Wk and Wp.
 */
package app.di

import app.platform.TrackingService
import typetoken.TypeReference

class TypeTokenWd : TypeReference<TrackingService>()
