/*
 * Empty o_2 subclass for GetCurrencySymbolUseCase; an Alt twin shares its type.
 */
package app.di

import app.usecase2.GetCurrencySymbolUseCase
import gh.o_2

class GetCurrencySymbolUseCaseTypeKey : o_2<GetCurrencySymbolUseCase>()
