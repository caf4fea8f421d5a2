/*
 * Subclasses o_2 with GetCurrencySymbolUseCase, as GetCurrencySymbolTypeKey also does.
 */
package app.di

import app.usecase2.GetCurrencySymbolUseCase
import gh.o_2

class MainGetCurrencySymbolUseCaseKey : o_2<GetCurrencySymbolUseCase>()
