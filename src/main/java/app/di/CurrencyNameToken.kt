/*
 * Subclass of o_2 over GetCurrencyNameUseCase, with no body.
 */
package app.di

import app.usecase2.GetCurrencyNameUseCase
import gh.o_2

class CurrencyNameToken : o_2<GetCurrencyNameUseCase>()
