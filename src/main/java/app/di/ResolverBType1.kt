/*
 * Binds DriverApi.WalletApi as the type argument of o_2, with the same argument as ResolverAType3.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverBType1 : o_2<DriverApi.WalletApi>()
