/*
 * Subclassing TypeReference records GetCurrencyNameUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetCurrencyNameUseCase
import gh.TypeReference

class BindingToken232 : TypeReference<GetCurrencyNameUseCase>()
