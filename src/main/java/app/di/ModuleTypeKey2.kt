package app.di

import app.tcp5.ErrorMessageHandler
import gh.o_2

/**
 * Type reference for typed DI resolution of ErrorMessageHandler.
 */
class ModuleTypeKey2 : o_2<ErrorMessageHandler>()
