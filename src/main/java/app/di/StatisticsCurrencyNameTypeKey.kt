/*
 * Empty o_2 subclass carrying GetCurrencyNameUseCase as its type argument.
 */
package app.di

import app.usecase2.GetCurrencyNameUseCase
import gh.o_2

class StatisticsCurrencyNameTypeKey : o_2<GetCurrencyNameUseCase>()
