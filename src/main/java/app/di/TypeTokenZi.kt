/*
 * Subclasses o_2 with ViewStateProvider as its fixed type argument.
 */
package app.di

import app.obnora.ViewStateProvider
import gh.o_2

class TypeTokenZi : o_2<ViewStateProvider>()
