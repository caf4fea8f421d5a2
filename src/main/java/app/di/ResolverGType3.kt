/*
 * Fixes DriverApi.ContactResourcesApi as the type argument of o_2 in this subclass declaration.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverGType3 : o_2<DriverApi.ContactResourcesApi>()
