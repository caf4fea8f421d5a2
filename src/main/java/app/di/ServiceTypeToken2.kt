/*
 * Captures the nested DriverApi.PasskeyAuthApi as a superclass type argument for lookups.
 */
package app.di

import app.di.types.TypeReference
import app.driver2.DriverApi

class ServiceTypeToken2 : TypeReference<DriverApi.PasskeyAuthApi>()
