/*
 * Its type keys the TrackingService that EtherListFactory passes as evrivelAnalyticsSection.
 */
package app.di

import app.platform.TrackingService
import types.TypeReference

class EtherTrackingServiceTypeToken : TypeReference<TrackingService>()
