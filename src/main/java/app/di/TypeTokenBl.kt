/*
 * Pins OrderInfoProvider as the type argument of a concrete o_2 subclass.
 */
package app.di

import app.rider2.OrderInfoProvider
import gh.o_2

class TypeTokenBl : o_2<OrderInfoProvider>()
