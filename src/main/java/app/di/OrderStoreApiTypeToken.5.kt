/*
 * Subclassing with a concrete DriverApi.OrderStoreApi stores that argument in the generic
 * superclass signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderStoreApiTypeToken : o_2<DriverApi.OrderStoreApi>()
