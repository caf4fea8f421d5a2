package app.di

import app.tcp5.OrderChangedHandler
import gh.TypeReference

/**
 * Captures OrderChangedHandler; it is declared on the subclass and readable at runtime.
 */
class OrderChangedHandlerProvider : TypeReference<OrderChangedHandler>()
