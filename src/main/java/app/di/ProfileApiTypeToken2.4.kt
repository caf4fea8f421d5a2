/*
 * Second class keyed to DriverApi.ProfileApi, with the same argument as ProfileApiTypeToken.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class ProfileApiTypeToken2 : TypeReference<DriverApi.ProfileApi>()
