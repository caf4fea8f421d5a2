/*
 * Type token for TrackingService, a separate class from TypeTokenWc, Wd and Wk.
 */
package app.di

import app.platform.TrackingService
import typetoken.TypeReference

class TypeTokenWp : TypeReference<TrackingService>()
