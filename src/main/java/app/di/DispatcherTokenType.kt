/*
 * o_2 subclass typed to OrderMapLoader, adding no members.
 */
package app.di

import app.order.usecase.OrderMapLoader
import gh.o_2

class DispatcherTokenType : o_2<OrderMapLoader>()
