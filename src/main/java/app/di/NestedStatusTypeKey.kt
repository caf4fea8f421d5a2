/*
 * Subclasses o_2 with DriverApi.ProfileApi as its type argument, adding nothing.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class NestedStatusTypeKey : o_2<DriverApi.ProfileApi>()
