/*
 * Captures DriverApi.OrderStoreApi as the type argument of TypeReference.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class OrderStoreApiTypeToken : TypeReference<DriverApi.OrderStoreApi>()
