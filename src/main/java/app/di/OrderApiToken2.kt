/*
 * A second o_2 subclass over DriverApi.OrderApi, distinct from OrderApiToken.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class OrderApiToken2 : o_2<DriverApi.OrderApi>()
