/*
 * Extends o_2 with ActiveOrderActionHandler as a concrete argument kept in its superclass
 * signature.
 */
package app.di

import app.orders.action.ActiveOrderActionHandler
import gh.o_2

class OqATypeToken : o_2<ActiveOrderActionHandler>()
