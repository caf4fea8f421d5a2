/*
 * o_2 subclass parameterised with DriverApi.OrderApi; declares no body.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderApiTypeToken : o_2<DriverApi.OrderApi>()
