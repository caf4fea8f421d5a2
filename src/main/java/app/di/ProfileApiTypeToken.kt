/*
 * Subclasses types.TypeReference with DriverApi.ProfileApi as its fixed type argument.
 */
package app.di

import app.driver2.DriverApi.ProfileApi
import types.TypeReference

class ProfileApiTypeToken  : TypeReference<ProfileApi>()
