/*
 * Fixes OrderActionHandler as this TypeReference subclass's type argument.
 */
package app.di

import app.order.usecase.OrderActionHandler
import typetoken.TypeReference

class OrderActionHandlerTypeToken : TypeReference<OrderActionHandler>()
