/*
 * Subclass records OrderStoreApi as TypeReference's type argument beyond erasure.
 */
package app.di

import app.driver2.DriverApi.OrderStoreApi
import types.TypeReference

class OrderStoreApiTypeToken  : TypeReference<OrderStoreApi>()
