/*
 * Subclasses o_2, fixing its type argument to GetCurrencySymbolByRegionIdUseCase.
 */
package app.di

import app.usecase2.GetCurrencySymbolByRegionIdUseCase
import gh.o_2

class GetCurrencySymbolByRegionIdTypeToken : o_2<GetCurrencySymbolByRegionIdUseCase>()
