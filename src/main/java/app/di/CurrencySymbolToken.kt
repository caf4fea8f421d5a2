/*
 * Empty o_2 subclass with GetCurrencySymbolUseCase as its argument.
 */
package app.di

import app.usecase2.GetCurrencySymbolUseCase
import gh.o_2

class CurrencySymbolToken : o_2<GetCurrencySymbolUseCase>()
