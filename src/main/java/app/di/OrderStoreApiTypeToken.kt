/*
 * Captures DriverApi.OrderStoreApi; ServicesProvider builds the orderStoreApi key from it.
 */
package app.di

import app.driver2.DriverApi
import typetokens.TypeCapture

internal class OrderStoreApiTypeToken : TypeCapture<DriverApi.OrderStoreApi>()
