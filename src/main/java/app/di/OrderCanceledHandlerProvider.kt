/*
 * Subclasses TypeReference with OrderCanceledHandler, preserving the argument past generic
 * erasure.
 */
package app.di

import app.tcp5.OrderCanceledHandler
import gh.TypeReference

class OrderCanceledHandlerProvider : TypeReference<OrderCanceledHandler>()
