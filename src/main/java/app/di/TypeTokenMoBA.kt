/*
 * Empty o_2 subclass naming DriverApi.OrderApi; TypeTokenMoBB declares the same argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoBA : o_2<DriverApi.OrderApi>()
