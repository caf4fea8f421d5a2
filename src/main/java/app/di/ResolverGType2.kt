/*
 * Binds DriverApi.AccountDeletionApi as the type argument of o_2, with the same argument as
 * ResolverFType4.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverGType2 : o_2<DriverApi.AccountDeletionApi>()
