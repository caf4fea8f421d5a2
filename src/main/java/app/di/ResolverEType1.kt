/*
 * Binds DriverApi.DeferredOrdersApi as the type argument of o_2, with the same argument as
 * ResolverDType3.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverEType1 : o_2<DriverApi.DeferredOrdersApi>()
