/*
 * Captures DriverApi.ProfileApi as the superclass argument, duplicating what ServiceTypeToken11
 * records.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken74 : TypeReference<DriverApi.ProfileApi>()
