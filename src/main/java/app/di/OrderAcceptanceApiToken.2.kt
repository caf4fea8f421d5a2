/*
 * Type argument is DriverApi.OrderAcceptanceApi; the class adds no members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class OrderAcceptanceApiToken : o_2<DriverApi.OrderAcceptanceApi>()
