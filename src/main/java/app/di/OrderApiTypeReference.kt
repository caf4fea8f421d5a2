/*
 * Declares an empty o_2 subclass bound to the DriverApi.OrderApi type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderApiTypeReference : o_2<DriverApi.OrderApi>()
