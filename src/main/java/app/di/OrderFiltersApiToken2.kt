/*
 * A separate o_2 subclass over DriverApi.OrderFiltersApi, distinct from OrderFiltersApiToken.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class OrderFiltersApiToken2 : o_2<DriverApi.OrderFiltersApi>()
