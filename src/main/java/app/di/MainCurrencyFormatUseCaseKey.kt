/*
 * Subclasses o_2, fixing its type argument to CurrencyFormatUseCase.
 */
package app.di

import app.courier.usecase.CurrencyFormatUseCase
import gh.o_2

class MainCurrencyFormatUseCaseKey : o_2<CurrencyFormatUseCase>()
