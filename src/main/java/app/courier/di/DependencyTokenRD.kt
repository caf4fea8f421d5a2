/*
 * Type token for GetCurrencySymbolByCodeUseCase, the fourth lookup made by StatisticsFactory.
 */
package app.courier.di

import types.TypeReference
import app.usecase2.GetCurrencySymbolByCodeUseCase

class DependencyTokenRD: TypeReference<GetCurrencySymbolByCodeUseCase>()
