/*
 * Fixes DriverApi.EmptyApi as the type argument of o_2 in this subclass declaration.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverGType4 : o_2<DriverApi.EmptyApi>()
