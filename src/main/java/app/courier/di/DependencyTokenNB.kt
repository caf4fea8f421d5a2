/*
 * Type token for TrackingService, the second and last lookup in SystemChooseFactory.
 */
package app.courier.di

import app.platform.TrackingService
import types.TypeReference

class DependencyTokenNB: TypeReference<TrackingService>()
