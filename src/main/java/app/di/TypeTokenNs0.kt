/*
 * Another DriverApi.ProfileApi token, with the same argument as TypeTokenNg0 and TypeTokenOg0.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenNs0 : TypeReference<DriverApi.ProfileApi>()
