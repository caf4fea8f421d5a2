/*
 * Concrete TypeReference subclass that pins OrderMapLoader as its generic argument.
 */
package app.di

import app.order.usecase.OrderMapLoader
import types.TypeReference

class OrderMapLoaderTypeToken  : TypeReference<OrderMapLoader>()
