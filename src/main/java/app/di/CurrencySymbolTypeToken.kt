/*
 * A concrete subclass lets reflection read GetCurrencySymbolUseCase from its parameterized
 * superclass.
 */
package app.di

import app.usecase2.GetCurrencySymbolUseCase
import gh.o_2

class CurrencySymbolTypeToken : o_2<GetCurrencySymbolUseCase>()
