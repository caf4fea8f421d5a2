package app.di

import app.tcp5.AuthStartHandler
import gh.o_2

/**
 * Type reference for typed DI resolution of AuthStartHandler.
 */
class ModuleTypeKey7 : o_2<AuthStartHandler>()
