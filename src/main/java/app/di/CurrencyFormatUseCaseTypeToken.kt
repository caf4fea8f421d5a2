/*
 * Subclasses o_2 with CurrencyFormatUseCase, fixing that type in the superclass.
 */
package app.di

import app.courier.usecase.CurrencyFormatUseCase
import gh.o_2

class CurrencyFormatUseCaseTypeToken : o_2<CurrencyFormatUseCase>()
