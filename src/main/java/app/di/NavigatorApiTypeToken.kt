/*
 * Module-internal gh.TypeReference subclass fixing DriverApi.NavigatorApi as its type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

internal class NavigatorApiTypeToken : TypeReference<DriverApi.NavigatorApi>()
