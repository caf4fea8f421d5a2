/*
 * Subclasses o_2 with OrderInfoProvider as its type argument; no body.
 */
package app.di

import app.rider2.OrderInfoProvider
import gh.o_2

class TypeToken36 : o_2<OrderInfoProvider>()
