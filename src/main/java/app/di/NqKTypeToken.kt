/*
 * Extends o_2 with OrderLoader as a concrete argument kept in its superclass signature.
 */
package app.di

import app.order.usecase.OrderLoader
import gh.o_2

class NqKTypeToken : o_2<OrderLoader>()
