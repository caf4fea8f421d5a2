/*
 * Captures DriverApi.ProfileApi as the type argument of TypeReference.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class ProfileApiTypeToken3 : TypeReference<DriverApi.ProfileApi>()
