/*
 * Subclasses TypeReference with OrderActionHandler as type argument; no members.
 */
package app.di

import app.order.usecase.OrderActionHandler
import gh.TypeReference

class OrderActionHandlerToken : TypeReference<OrderActionHandler>()
