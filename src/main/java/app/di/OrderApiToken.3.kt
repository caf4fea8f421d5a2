/*
 * Shares type argument DriverApi.OrderApi with OrderApiToken2 and OrderApiToken3, but is a
 * separate class.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class OrderApiToken : o_2<DriverApi.OrderApi>()
