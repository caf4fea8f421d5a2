/*
 * Type key capturing the nested DriverApi.DeviceTokenApi type for lookup.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class ProfileInfoTypeToken : TypeReference<DriverApi.DeviceTokenApi>()
