/*
 * Captures DriverApi.PaymentsApi2 as the superclass type argument, which erasure cannot drop.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken51 : TypeReference<DriverApi.PaymentsApi2>()
