/*
 * Subclassing preserves DriverApi.LocationApi as the superclass type argument, despite erasure.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken03 : TypeReference<DriverApi.LocationApi>()
