/*
 * Subclasses o_2 with GetCurrencyNameUseCase as its type argument, adding nothing.
 */
package app.di

import app.usecase2.GetCurrencyNameUseCase
import gh.o_2

internal class CurrencyNameTypeKey : o_2<GetCurrencyNameUseCase>()
