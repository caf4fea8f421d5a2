/*
 * Binds DriverApi.OrderHistoryApi as the type argument of o_2, with the same argument as
 * ResolverCType3.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverDType1 : o_2<DriverApi.OrderHistoryApi>()
