/*
 * Subclasses o_2, fixing its type argument to GetCurrencySymbolUseCase.
 */
package app.di

import app.usecase2.GetCurrencySymbolUseCase
import gh.o_2

class GetCurrencySymbolTypeKey : o_2<GetCurrencySymbolUseCase>()
