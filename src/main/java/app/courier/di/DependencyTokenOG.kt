/*
 * Type token for TrackingService, the last of seven lookups in ProvisionFactoryO.
 */
package app.courier.di

import app.platform.TrackingService
import types.TypeReference

class DependencyTokenOG: TypeReference<TrackingService>()
