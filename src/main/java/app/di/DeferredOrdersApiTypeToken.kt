/*
 * o_2 subclass with DriverApi.DeferredOrdersApi as its type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DeferredOrdersApiTypeToken : o_2<DriverApi.DeferredOrdersApi>()
