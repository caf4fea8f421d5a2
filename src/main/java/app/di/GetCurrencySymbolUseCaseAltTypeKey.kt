/*
 * Same GetCurrencySymbolUseCase type argument as GetCurrencySymbolUseCaseTypeKey; only the class
 * differs.
 */
package app.di

import app.usecase2.GetCurrencySymbolUseCase
import gh.o_2

class GetCurrencySymbolUseCaseAltTypeKey : o_2<GetCurrencySymbolUseCase>()
