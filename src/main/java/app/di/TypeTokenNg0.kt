/*
 * Captures DriverApi.ProfileApi; ProviderNs passes its type() into canonicalType.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenNg0 : TypeReference<DriverApi.ProfileApi>()
