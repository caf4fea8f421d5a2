/*
 * Declares an empty o_2 subclass whose type argument is ActiveOrderActionHandler.
 */
package app.di

import app.orders.action.ActiveOrderActionHandler
import gh.o_2

class ActiveOrderActionHandlerTypeKey : o_2<ActiveOrderActionHandler>()
