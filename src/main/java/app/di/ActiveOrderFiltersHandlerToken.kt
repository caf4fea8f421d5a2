/*
 * Typed to ActiveOrderFiltersHandler; ApiServicesModule resolves TcpDataProvider's
 * orderFiltresHandler with it.
 */
package app.di

import app.tcp5.ActiveOrderFiltersHandler
import gh.TypeReference

class ActiveOrderFiltersHandlerToken : TypeReference<ActiveOrderFiltersHandler>()
