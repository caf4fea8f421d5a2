/*
 * Subclassing keeps OrderMapLoader in the o_2 superclass signature despite erasure.
 */
package app.di

import app.order.usecase.OrderMapLoader
import gh.o_2

class SearchBindingKeyOne : o_2<OrderMapLoader>()
