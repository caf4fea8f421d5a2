/*
 * Concrete TypeReference subclass that pins LocationApi as its type argument.
 */
package app.di

import app.driver2.DriverApi.LocationApi
import types.TypeReference

class LocationApiTypeToken  : TypeReference<LocationApi>()
