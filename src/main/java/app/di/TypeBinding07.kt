/*
 * Subclassing keeps DeferredOrderRefuser as TypeReference's type argument, surviving generic
 * erasure.
 */
package app.di

import app.order.usecase.DeferredOrderRefuser
import types.TypeReference

class TypeBinding07 : TypeReference<DeferredOrderRefuser>() {
}
