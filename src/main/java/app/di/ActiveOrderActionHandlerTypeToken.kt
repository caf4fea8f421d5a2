/*
 * A named subclass keeps ActiveOrderActionHandler as its superclass type argument, so reflection
 * can read it.
 */
package app.di

import app.orders.action.ActiveOrderActionHandler
import gh.o_2

class ActiveOrderActionHandlerTypeToken : o_2<ActiveOrderActionHandler>()
