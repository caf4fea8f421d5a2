/*
 * Subclasses o_2 over OrderDetailsPresenter and adds no members.
 */
package app.di

import orderdetails.OrderDetailsPresenter
import gh.o_2

class OrderDetailsFactoryTypeToken : o_2<OrderDetailsPresenter>()
