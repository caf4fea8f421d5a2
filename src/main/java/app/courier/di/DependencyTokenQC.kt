package app.courier.di

import types.TypeReference
import usecase.GetCurrencySymbolByCodeUseCase

/**
 * Type token for GetCurrencySymbolByCodeUseCase; DependencyTokenRD carries the same argument.
 */
class DependencyTokenQC: TypeReference<GetCurrencySymbolByCodeUseCase>()
