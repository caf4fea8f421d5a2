package app.di

import app.tcp5.OrderChangeRejectedHandler
import gh.o_2

/**
 * Type reference for typed DI resolution of OrderChangeRejectedHandler.
 */
internal class ModuleTypeKey6 : o_2<OrderChangeRejectedHandler>()
