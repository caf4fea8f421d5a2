/*
 * Fixes DriverApi.PasskeyAuthApi as this TypeReference subclass's type argument.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class PasskeyAuthApiTypeToken : TypeReference<DriverApi.PasskeyAuthApi>()
