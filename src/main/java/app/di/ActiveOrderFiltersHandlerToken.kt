package app.di

import app.tcp5.ActiveOrderFiltersHandler
import org.kodein.type.TypeReference

/**
 * Key under which TcpDataProvider finds its ActiveOrderFiltersHandler (orderFiltresHandler).
 */
class ActiveOrderFiltersHandlerToken : TypeReference<ActiveOrderFiltersHandler>()
