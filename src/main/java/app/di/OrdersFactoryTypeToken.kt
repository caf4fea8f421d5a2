/*
 * Extends o_2 with OrdersPresenter as type argument; body empty.
 */
package app.di

import app.route.OrdersPresenter
import gh.o_2

class OrdersFactoryTypeToken : o_2<OrdersPresenter>()
