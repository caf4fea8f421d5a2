/*
 * Subclassing TypeReference records the nested DriverApi.OrderApi in its superclass signature.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken502 : TypeReference<DriverApi.OrderApi>()
