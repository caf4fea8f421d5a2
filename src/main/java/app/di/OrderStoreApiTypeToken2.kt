/*
 * Same OrderStoreApi type argument as OrderStoreApiTypeToken.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class OrderStoreApiTypeToken2 : TypeReference<DriverApi.OrderStoreApi>()
