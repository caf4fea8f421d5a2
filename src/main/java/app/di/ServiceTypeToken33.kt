/*
 * Subclassing keeps UpdateOrderLocationUseCase as the superclass type argument, despite erasure.
 */
package app.di

import app.order.usecase.UpdateOrderLocationUseCase
import types.TypeReference

class ServiceTypeToken33 : TypeReference<UpdateOrderLocationUseCase>()
