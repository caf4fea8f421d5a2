package app.di

import app.driver2.DriverApi
import org.kodein.type.TypeReference

/**
 * Type key for the nested type DriverApi.DeviceTokenApi.
 */
class ProfileInfoTypeToken : TypeReference<DriverApi.DeviceTokenApi>()
