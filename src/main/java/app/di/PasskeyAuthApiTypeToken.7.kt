/*
 * Token for DriverApi.PasskeyAuthApi; SupportPasskeyAuthApiTypeToken names that same type.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class PasskeyAuthApiTypeToken : TypeReference<DriverApi.PasskeyAuthApi>()
