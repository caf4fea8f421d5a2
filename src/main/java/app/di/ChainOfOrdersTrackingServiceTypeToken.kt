/*
 * Its type keys the TrackingService lookup inside ChainOfOrderSettingsFactory.
 */
package app.di

import app.platform.TrackingService
import types.TypeReference

class ChainOfOrdersTrackingServiceTypeToken : TypeReference<TrackingService>()
