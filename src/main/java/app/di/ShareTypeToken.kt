/*
 * Captures DriverApi.OrderApi as a superclass type argument; DeliveryChangeProvider keys on it.
 */
package app.di

import app.di.types.TypeReference
import app.driver2.DriverApi

class ShareTypeToken : TypeReference<DriverApi.OrderApi>()
