/*
 * Empty o_2 subclass typed to DriverApi.DeviceTokenApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class DeviceTokenApiToken : o_2<DriverApi.DeviceTokenApi>()
