/*
 * Captures the nested DriverApi.ProfileApi as a superclass type argument for lookups.
 */
package app.di

import app.di.types.TypeReference
import app.driver2.DriverApi

class TariffTypeToken3 : TypeReference<DriverApi.ProfileApi>()
