/*
 * Captures DriverApi.NavigationApi as a type argument; CourierModule2 looks it up for TcpSession.
 */
package app.courier.di

import app.driver2.DriverApi
import types.TypeReference

internal class NavigationApiToken : TypeReference<DriverApi.NavigationApi>()
