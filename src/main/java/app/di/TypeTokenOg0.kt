/*
 * A third DriverApi.ProfileApi token, matching TypeTokenNg0 and TypeTokenNs0.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenOg0 : TypeReference<DriverApi.ProfileApi>()
