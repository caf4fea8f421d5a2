/*
 * Captures the nested DriverApi.DriverTypeApi as a superclass type argument for keyed lookups.
 */
package app.di

import app.di.types.TypeReference
import app.driver2.DriverApi

class PaymentMethodTypeToken2 : TypeReference<DriverApi.DriverTypeApi>()
