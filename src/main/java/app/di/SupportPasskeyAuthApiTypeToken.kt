/*
 * Names DriverApi.PasskeyAuthApi, the same type that PasskeyAuthApiTypeToken names.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class SupportPasskeyAuthApiTypeToken : TypeReference<DriverApi.PasskeyAuthApi>()
