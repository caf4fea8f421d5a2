/*
 * Captures DriverApi.OrderRegionApi, which ResolverH gets from getOrderRegionApi(), as the type
 * argument of o_2.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverEType3 : o_2<DriverApi.OrderRegionApi>()
