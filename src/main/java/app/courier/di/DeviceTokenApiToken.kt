/*
 * Captures DriverApi.DeviceTokenApi as a type argument; CourierModule2 resolves it for TcpSession.
 */
package app.courier.di

import app.driver2.DriverApi
import types.TypeReference

internal class DeviceTokenApiToken : TypeReference<DriverApi.DeviceTokenApi>()
