package app.di

import app.tcp5.DeferredOrderApprovedHandler
import org.kodein.type.TypeReference

/**
 * Keys DeferredOrderApprovedHandler; TcpDataProvider passes it as
 * takeDeferredOrderApprovedHandler.
 */
class DeferredOrderApprovedHandlerToken : TypeReference<DeferredOrderApprovedHandler>()
