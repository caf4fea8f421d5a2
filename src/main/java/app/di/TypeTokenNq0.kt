/*
 * Captures DriverApi.PasskeyAuthApi by subclassing the generic TypeReference once.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenNq0 : TypeReference<DriverApi.PasskeyAuthApi>()
