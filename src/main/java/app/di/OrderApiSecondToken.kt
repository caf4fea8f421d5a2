/*
 * Extends o_2 with DriverApi.OrderApi, declaring no members of its own.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderApiSecondToken : o_2<DriverApi.OrderApi>()
