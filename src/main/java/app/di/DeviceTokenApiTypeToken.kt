/*
 * Captures the nested DriverApi.DeviceTokenApi type; ServicesProvider keys that lookup with it.
 */
package app.di

import app.driver2.DriverApi
import typetokens.TypeCapture

internal class DeviceTokenApiTypeToken : TypeCapture<DriverApi.DeviceTokenApi>()
