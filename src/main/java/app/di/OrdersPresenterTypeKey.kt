/*
 * Declares an empty o_2 subclass whose type argument is OrdersPresenter.
 */
package app.di

import app.route.OrdersPresenter
import gh.o_2

class OrdersPresenterTypeKey : o_2<OrdersPresenter>()
