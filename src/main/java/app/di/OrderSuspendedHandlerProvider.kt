/*
 * Captures OrderSuspendedHandler through an empty subclass of TypeReference.
 */
package app.di

import app.tcp5.OrderSuspendedHandler
import gh.TypeReference

class OrderSuspendedHandlerProvider : TypeReference<OrderSuspendedHandler>()
