/*
 * Subclassing TypeReference records the nested DriverApi.DriverProfileState in its superclass
 * signature.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken372 : TypeReference<DriverApi.DriverProfileState>()
