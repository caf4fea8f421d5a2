/*
 * Binds DriverApi.OrderFiltersApi as the type argument of o_2, with the same argument as
 * ResolverBType3.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverCType1 : o_2<DriverApi.OrderFiltersApi>()
