/*
 * Empty o_2 subclass whose superclass signature records OrderMapLoader as the argument.
 */
package app.di

import app.order.usecase.OrderMapLoader
import gh.o_2

class TypeTokenOrderMapLoader : o_2<OrderMapLoader>()
