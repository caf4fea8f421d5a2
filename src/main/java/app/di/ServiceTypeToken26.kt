/*
 * Captures CancelOrderUseCase in the superclass signature, which erasure would otherwise drop.
 */
package app.di

import app.order.usecase.CancelOrderUseCase
import types.TypeReference

class ServiceTypeToken26 : TypeReference<CancelOrderUseCase>()
