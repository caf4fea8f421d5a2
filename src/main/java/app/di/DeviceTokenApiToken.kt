/*
 * Same DriverApi.DeviceTokenApi argument as FastLoginDeviceTokenApiToken; distinct subclass.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class DeviceTokenApiToken : TypeReference<DriverApi.DeviceTokenApi>()
