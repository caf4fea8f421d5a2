/*
 * Subclassing keeps DriverApi.OrderRegionApi readable as the superclass type argument.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken09 : TypeReference<DriverApi.OrderRegionApi>()
