/*
 * Same ProfileApi type argument as ProfileApiTypeToken3 and ProfileApiTypeToken5.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class ProfileApiTypeToken4 : TypeReference<DriverApi.ProfileApi>()
