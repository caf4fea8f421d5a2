/*
 * Subclasses o_2 with DeferredOrderRefuser as its type argument; no body.
 */
package app.di

import app.order.usecase.DeferredOrderRefuser
import gh.o_2

class TypeToken29 : o_2<DeferredOrderRefuser>()
