/*
 * Subclassing TypeReference records the nested DriverApi.OrderFiltersApi in its superclass
 * signature.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken482 : TypeReference<DriverApi.OrderFiltersApi>()
