/*
 * Another TypeReference subclass carrying DriverApi.ProfileApi as its type argument.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class ProfileApiTypeToken5 : TypeReference<DriverApi.ProfileApi>()
