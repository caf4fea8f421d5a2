/*
 * Argument is DriverDataSource, the type DriverApiFactory passes as tcpDataProvider.
 */
package app.di

import driver.data.DriverDataSource
import gh.o_2

class DriverDataSourceToken : o_2<DriverDataSource>()
