/*
 * Extends o_2 with the nested DriverApi.DriverEventListener as type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderAcceptedApiToken : o_2<DriverApi.DriverEventListener>()
