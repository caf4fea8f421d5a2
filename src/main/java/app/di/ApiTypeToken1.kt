/*
 * Empty subclass of o_2 whose type argument is DriverDataSource.
 */
package app.di

import driver.data.DriverDataSource
import gh.o_2

class ApiTypeToken1 : o_2<DriverDataSource>()
