/*
 * Named TypeReference subclass recording GetBalanceAndCurrencyUseCase as its generic argument.
 */
package app.di

import app.usecase2.GetBalanceAndCurrencyUseCase
import types.TypeReference

class GetBalanceAndCurrencyUseCaseTypeToken  : TypeReference<GetBalanceAndCurrencyUseCase>()
