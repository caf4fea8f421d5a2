/*
 * Subclasses o_2 over OrdersPresenter, separate from OrdersFactoryTypeToken.
 */
package app.di

import app.route.OrdersPresenter
import gh.o_2

class OrdersTypeToken : o_2<OrdersPresenter>()
