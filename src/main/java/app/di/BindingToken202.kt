/*
 * Subclassing TypeReference records the nested DriverApi.VehicleApi2 in its superclass signature.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken202 : TypeReference<DriverApi.VehicleApi2>()
