/*
 * Its type keys the TrackingService lookup inside NewsDetailsFactory.
 */
package app.di

import app.platform.TrackingService
import types.TypeReference

class NewsDetailsTrackingServiceTypeToken : TypeReference<TrackingService>()
