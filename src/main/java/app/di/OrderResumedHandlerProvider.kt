/*
 * Captures OrderResumedHandler as the fixed type argument of a TypeReference subclass.
 */
package app.di

import app.tcp5.OrderResumedHandler
import gh.TypeReference

class OrderResumedHandlerProvider : TypeReference<OrderResumedHandler>()
