/*
 * Named TypeReference subclass preserving GetCurrencySymbolByRegionIdUseCase as a runtime generic
 * type argument.
 */
package app.courier.di

import typetoken.TypeReference
import app.usecase2.GetCurrencySymbolByRegionIdUseCase

class GetCurrencySymbolByRegionIdUseCaseTypeReference : TypeReference<GetCurrencySymbolByRegionIdUseCase>()
