/*
 * Empty o_2 subclass whose only content is its CurrencyFormatUseCase type argument.
 */
package app.di

import app.courier.usecase.CurrencyFormatUseCase
import gh.o_2

class CurrencyFormatTypeToken : o_2<CurrencyFormatUseCase>()
