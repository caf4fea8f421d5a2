/*
 * Records DriverApi.ContactResourcesApi as the superclass type argument, despite erasure.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken43 : TypeReference<DriverApi.ContactResourcesApi>()
