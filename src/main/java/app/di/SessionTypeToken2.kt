/*
 * Captures GetCurrencySymbolByCodeUseCase as a superclass type argument; DeliveryChangeProvider
 * keys on it.
 */
package app.di

import app.di.types.TypeReference
import app.usecase2.GetCurrencySymbolByCodeUseCase

class SessionTypeToken2 : TypeReference<GetCurrencySymbolByCodeUseCase>()
