/*
 * Token whose generic superclass records DriverApi.OrderApi as its argument.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class OrderApiToken : TypeReference<DriverApi.OrderApi>()
