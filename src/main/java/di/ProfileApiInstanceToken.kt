/*
 * Same DriverApi.ProfileApi argument as ProfileApiToken; only the token class differs.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class ProfileApiInstanceToken : TypeReference<DriverApi.ProfileApi>()
