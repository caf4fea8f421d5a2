/*
 * Empty o_2 subclass carrying the GetCurrencySymbolByRegionIdUseCase type argument.
 */
package app.di

import app.usecase2.GetCurrencySymbolByRegionIdUseCase
import gh.o_2

class ServiceType : o_2<GetCurrencySymbolByRegionIdUseCase>()
