/*
 * Subclasses o_2 with DriverApi.NavigatorApi as its type argument; no body.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeToken21 : o_2<DriverApi.NavigatorApi>()
