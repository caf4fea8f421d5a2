/*
 * Captures DriverApi.OrderAcceptanceApi as a TypeReference type argument.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class OrderAcceptanceApiTypeToken : TypeReference<DriverApi.OrderAcceptanceApi>()
