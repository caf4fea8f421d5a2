package app.di

import app.tcp5.PositionInQueueHandler
import gh.o_2

/**
 * Type reference for typed DI resolution of PositionInQueueHandler.
 */
class ModuleTypeKey5 : o_2<PositionInQueueHandler>()
