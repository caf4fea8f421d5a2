/*
 * Same OrderAcceptanceApi type argument as OrderAcceptanceApiTypeToken.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class OrderAcceptanceApiTypeToken2 : TypeReference<DriverApi.OrderAcceptanceApi>()
