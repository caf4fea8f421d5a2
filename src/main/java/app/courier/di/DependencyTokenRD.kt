package app.courier.di

import types.TypeReference
import usecase.GetCurrencySymbolByCodeUseCase

/**
 * Type token for GetCurrencySymbolByCodeUseCase, the same argument as DependencyTokenQC.
 */
class DependencyTokenRD: TypeReference<GetCurrencySymbolByCodeUseCase>()
