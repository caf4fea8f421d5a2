/*
 * Binds DriverApi.CarrierTypeApi as the type argument of o_2, with the same argument as
 * ResolverDType4.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverEType2 : o_2<DriverApi.CarrierTypeApi>()
