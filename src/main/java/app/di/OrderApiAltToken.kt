/*
 * Same DriverApi.OrderApi argument as OrderApiToken; only the class differs.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class OrderApiAltToken : TypeReference<DriverApi.OrderApi>()
