/*
 * Type token for TrackingService, the last of four lookups in GooglePayFactory.
 */
package app.courier.di

import app.platform.TrackingService
import types.TypeReference

class DependencyTokenQD: TypeReference<TrackingService>()
