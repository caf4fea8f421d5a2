/*
 * Subclasses o_2 with GetCurrencySymbolByCodeUseCase as its fixed type argument.
 */
package app.di

import app.usecase2.GetCurrencySymbolByCodeUseCase
import gh.o_2

class GetCurrencyNameTypeKey : o_2<GetCurrencySymbolByCodeUseCase>()
