/*
 * Empty o_2 subclass carrying GetCurrencySymbolUseCase as its type argument.
 */
package app.di

import app.usecase2.GetCurrencySymbolUseCase
import gh.o_2

class SystemUnitTypeToken : o_2<GetCurrencySymbolUseCase>()
