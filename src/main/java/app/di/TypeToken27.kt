/*
 * Subclasses o_2 with AcceptDeferredOrderUseCase as its type argument; no body.
 */
package app.di

import app.order.usecase.AcceptDeferredOrderUseCase
import gh.o_2

class TypeToken27 : o_2<AcceptDeferredOrderUseCase>()
