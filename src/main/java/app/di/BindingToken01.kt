/*
 * Memberless final subclass of o_2 fixing OrderFiltersApi; SingleServiceFactoryB keys on it.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class BindingToken01 : o_2<DriverApi.OrderFiltersApi>()
