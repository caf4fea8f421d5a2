/*
 * o_2<OrdersPresenter> subclass; OrdersPresenter is the type NavigationProviderFactory builds.
 */
package app.di

import app.route.OrdersPresenter
import gh.o_2

class ViewModelTokenType : o_2<OrdersPresenter>()
