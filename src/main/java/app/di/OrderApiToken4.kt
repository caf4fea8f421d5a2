/*
 * Subclasses o_2 over DriverApi.OrderApi; nothing beyond the inherited behavior.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderApiToken4 : o_2<DriverApi.OrderApi>()
