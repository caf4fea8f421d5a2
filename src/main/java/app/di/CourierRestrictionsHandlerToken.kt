package app.di

import app.delivery.mapping.CourierRestrictionsHandler
import org.kodein.type.TypeReference

/**
 * Key TcpDataProvider uses to resolve its CourierRestrictionsHandler dependency.
 */
class CourierRestrictionsHandlerToken : TypeReference<CourierRestrictionsHandler>()
