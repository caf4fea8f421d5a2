/*
 * Empty o_2 subclass that carries OrderInfoProvider as its superclass type argument.
 */
package app.di

import app.rider2.OrderInfoProvider
import gh.o_2

class TypeTokenVqA : o_2<OrderInfoProvider>()
