/*
 * Fixes AcceptDeferredOrderUseCase as the type argument, kept in this class's generic superclass.
 */
package di

import types.TypeReference
import app.order.usecase.AcceptDeferredOrderUseCase

class AcceptDeferredOrderUseCaseToken : TypeReference<AcceptDeferredOrderUseCase>()
