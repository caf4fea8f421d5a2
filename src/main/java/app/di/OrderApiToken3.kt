/*
 * A third distinct o_2 subclass whose type argument is DriverApi.OrderApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class OrderApiToken3 : o_2<DriverApi.OrderApi>()
