/*
 * Empty o_2 subclass for DriverApi.OrderTypeApi, the first key in SosFactory.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class SosViewType : o_2<DriverApi.OrderTypeApi>()
