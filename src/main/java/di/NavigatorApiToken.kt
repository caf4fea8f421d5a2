/*
 * Records DriverApi.NavigatorApi as this TypeReference subclass's concrete type argument.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class NavigatorApiToken : TypeReference<DriverApi.NavigatorApi>()
