/*
 * Subclassing with a concrete DriverApi.OrderApi stores that argument in the generic superclass
 * signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderApiTypeToken : o_2<DriverApi.OrderApi>()
