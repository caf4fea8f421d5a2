/*
 * Captures OrderExecutingStatusHandler as the fixed type argument of TypeReference.
 */
package app.di

import app.tcp5.OrderExecutingStatusHandler
import gh.TypeReference

class OrderExecutingStatusHandlerProvider : TypeReference<OrderExecutingStatusHandler>()
