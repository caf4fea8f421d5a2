/*
 * Subclasses TypeReference with OrderIdleStartedHandler so reflection can read the type argument.
 */
package app.di

import app.tcp5.OrderIdleStartedHandler
import gh.TypeReference

class OrderIdleStartedHandlerProvider : TypeReference<OrderIdleStartedHandler>()
