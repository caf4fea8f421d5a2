/*
 * Subclasses types.TypeReference with DriverApi.PasskeyAuthApi as its fixed type argument.
 */
package app.di

import app.driver2.DriverApi.PasskeyAuthApi
import types.TypeReference

class PasskeyAuthApiTypeToken  : TypeReference<PasskeyAuthApi>()
