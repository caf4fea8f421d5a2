/*
 * Subclasses types.TypeReference with GetCurrencyNameUseCase as its fixed type argument.
 */
package app.di

import app.usecase2.GetCurrencyNameUseCase
import types.TypeReference

class GetCurrencyNameUseCaseTypeToken : TypeReference<GetCurrencyNameUseCase>()
