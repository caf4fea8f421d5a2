/*
 * Type token with DriverApi.PasskeyAuthApi as its TypeReference generic argument.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class PasskeyAuthApiTypeToken : TypeReference<DriverApi.PasskeyAuthApi>()
