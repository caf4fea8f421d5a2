/*
 * Names GetCurrencyNameUseCase through the type argument of its o_2 superclass.
 */
package app.di

import app.usecase2.GetCurrencyNameUseCase
import gh.o_2

class TypeTokenJj : o_2<GetCurrencyNameUseCase>()
