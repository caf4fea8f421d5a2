/*
 * Subclasses TypeReference with OrderIdleCompletedHandler, keeping the argument in the superclass
 * signature.
 */
package app.di

import app.tcp5.OrderIdleCompletedHandler
import gh.TypeReference

class OrderIdleCompletedHandlerProvider : TypeReference<OrderIdleCompletedHandler>()
