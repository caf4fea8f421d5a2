/*
 * Subclassing TypeReference records the nested DriverApi.DriverTypeApi in its superclass
 * signature.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken442 : TypeReference<DriverApi.DriverTypeApi>()
