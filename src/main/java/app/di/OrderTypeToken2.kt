/*
 * Captures GetCurrencySymbolUseCase as a superclass type argument, which survives erasure.
 */
package app.di

import app.di.types.TypeReference
import app.usecase2.GetCurrencySymbolUseCase

class OrderTypeToken2 : TypeReference<GetCurrencySymbolUseCase>()
