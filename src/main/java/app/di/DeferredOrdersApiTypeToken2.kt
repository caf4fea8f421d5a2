/*
 * Another empty o_2 subclass whose argument is DriverApi.DeferredOrdersApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DeferredOrdersApiTypeToken2 : o_2<DriverApi.DeferredOrdersApi>()
