/*
 * Captures TrackingService as a type argument; CourierModule2 resolves it for TcpSession.
 */
package app.courier.di

import app.platform.TrackingService
import types.TypeReference

internal class TrackingServiceToken : TypeReference<TrackingService>()
