/*
 * Named o_2 subclass that fixes DriverApi.OrderFiltersApi as its generic superclass argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoM0 : o_2<DriverApi.OrderFiltersApi>()
