/*
 * Captures the nested DriverApi.LocationApi type as its TypeReference argument.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenNk0 : TypeReference<DriverApi.LocationApi>()
