/*
 * Module-internal o_2 subclass over SosHandler, the same argument SingletonTokenX uses.
 */
package app.di

import app.tcp5.SosHandler
import gh.o_2

internal class SingletonTokenZ : o_2<SosHandler>()
