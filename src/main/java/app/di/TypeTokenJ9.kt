/*
 * Fixes CurrencyFormatUseCase as the type argument of its o_2 superclass.
 */
package app.di

import app.courier.usecase.CurrencyFormatUseCase
import gh.o_2

class TypeTokenJ9 : o_2<CurrencyFormatUseCase>()
