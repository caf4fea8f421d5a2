package app.di

import app.tcp5.OrderChangesRequestHandler
import gh.o_2

/**
 * Type reference for typed DI resolution of OrderChangesRequestHandler.
 */
internal class ModuleTypeKey1 : o_2<OrderChangesRequestHandler>()
