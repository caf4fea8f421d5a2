/*
 * NavigationApi token for the first argument of the TCP configuration use case.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class TcpConfigurationNavigationApiRef : TypeReference<DriverApi.NavigationApi>()
