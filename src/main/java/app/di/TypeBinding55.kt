/*
 * Subclassing keeps OrderLoader as TypeReference's type argument, surviving generic erasure.
 */
package app.di

import app.order.usecase.OrderLoader
import types.TypeReference

class TypeBinding55 : TypeReference<OrderLoader>() {
}
