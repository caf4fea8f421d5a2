/*
 * Pins DriverApi.OrderStoreApi as the type recorded in this token's supertype.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class OrderStoreApiToken : TypeReference<DriverApi.OrderStoreApi>()
