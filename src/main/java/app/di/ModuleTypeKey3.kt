package app.di

import app.events2.EventListener
import gh.o_2

/**
 * Type reference for typed DI resolution of EventListener.
 */
class ModuleTypeKey3 : o_2<EventListener>()
