/*
 * Type token whose TypeReference argument is DriverApi.TimeSyncApi.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class TimeSyncApiTypeToken : TypeReference<DriverApi.TimeSyncApi>()
