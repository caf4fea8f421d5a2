/*
 * Captures OrderIdleRejectedHandler through an empty subclass of TypeReference.
 */
package app.di

import app.tcp5.OrderIdleRejectedHandler
import gh.TypeReference

class OrderIdleRejectedHandlerProvider : TypeReference<OrderIdleRejectedHandler>()
