/*
 * ResolverA builds its DriverApi lookup key from a() of a new instance, then calls
 * getPaymentsApi2().
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverAQualifier : o_2<DriverApi>()
