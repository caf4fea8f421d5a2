/*
 * Binds DriverApi.DriverTypeApi as the type argument of o_2, with the same argument as
 * ResolverCType4.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverDType2 : o_2<DriverApi.DriverTypeApi>()
