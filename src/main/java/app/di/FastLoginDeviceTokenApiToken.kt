/*
 * FastLoginPresenterFactory keys its DriverApi.DeviceTokenApi lookup on this token's type.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class FastLoginDeviceTokenApiToken : TypeReference<DriverApi.DeviceTokenApi>()
