/*
 * Subclasses o_2 with DriverApi.ProfileApi, which ProfileApiTypeToken binds through
 * types.TypeReference.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ProfileApiTypeToken2 : o_2<DriverApi.ProfileApi>()
