/*
 * Captures DriverDataSource as a type argument; CourierModule2 resolves it for TcpSession.
 */
package app.courier.di

import driver.data.DriverDataSource
import types.TypeReference

internal class DriverDataSourceToken : TypeReference<DriverDataSource>()
