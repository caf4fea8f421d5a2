/*
 * Binds DriverApi.KeyValueStorageApi as the type argument of o_2, with the same argument as
 * ResolverBType4.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverCType2 : o_2<DriverApi.KeyValueStorageApi>()
