/*
 * o_2 subclass typed to DriverApi.OrderApi; it declares no members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class OrderApiToken : o_2<DriverApi.OrderApi>()
