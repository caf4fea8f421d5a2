/*
 * Named TypeReference subclass pinning ObserveDriverNegativeBalanceUseCase as its generic
 * argument.
 */
package app.di

import app.usecase2.ObserveDriverNegativeBalanceUseCase
import types.TypeReference

class ObserveDriverNegativeBalanceUseCaseTypeToken  : TypeReference<ObserveDriverNegativeBalanceUseCase>()
