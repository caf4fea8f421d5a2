/*
 * Subclasses o_2 with GetCurrencyNameUseCase as its fixed type argument.
 */
package app.di

import app.usecase2.GetCurrencyNameUseCase
import gh.o_2

class GooglePayCurrencyNameTypeKey : o_2<GetCurrencyNameUseCase>()
