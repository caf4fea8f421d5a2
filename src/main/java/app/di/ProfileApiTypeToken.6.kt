/*
 * Public type token with DriverApi.ProfileApi as its TypeReference argument.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class ProfileApiTypeToken : TypeReference<DriverApi.ProfileApi>()
