/*
 * Module-internal o_2 subclass over SosHandler, the same argument SingletonTokenZ uses.
 */
package app.di

import app.tcp5.SosHandler
import gh.o_2

internal class SingletonTokenX : o_2<SosHandler>()
