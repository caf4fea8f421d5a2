/*
 * Shares BindingToken01's type argument, DriverApi.OrderFiltersApi, and declares no members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class BindingToken57 : o_2<DriverApi.OrderFiltersApi>()
