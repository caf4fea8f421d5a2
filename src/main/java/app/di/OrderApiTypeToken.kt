/*
 * Concrete TypeReference subclass recording OrderApi as its captured type argument.
 */
package app.di

import app.driver2.DriverApi.OrderApi
import types.TypeReference

class OrderApiTypeToken  : TypeReference<OrderApi>()
